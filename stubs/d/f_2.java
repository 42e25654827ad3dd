/*
 * Stand-in for the minified base activity the screens extend: AppCompatActivity, with w() for
 * registerForActivityResult and k.b() for the back dispatcher.
 */
package d;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

public class f_2 extends AppCompatActivity {
    public final Back k = new Back();

    public final <I, O> Launcher<I> w(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new Launcher<>(registerForActivityResult(contract, callback));
    }

    public final class Back {
        public void b() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public static final class Launcher<I> {
        private final ActivityResultLauncher<I> launcher;

        Launcher(ActivityResultLauncher<I> launcher) {
            this.launcher = launcher;
        }

        public void a(I input, ActivityOptionsCompat options) {
            launcher.launch(input, options);
        }
    }
}
