/* Stand-in for the minified ContextCompat: c_2.a is getColor. */
package y;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static final class c_2 {
        public static int a(Context context, int colorId) {
            return ContextCompat.getColor(context, colorId);
        }
    }
}
