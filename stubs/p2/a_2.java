/* Stand-in for the minified RxAndroid accessor of the main-thread scheduler. */
package p2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import o2.g_2;

public final class a_2 {
    public static g_2 a() {
        return new g_2(AndroidSchedulers.mainThread());
    }
}
