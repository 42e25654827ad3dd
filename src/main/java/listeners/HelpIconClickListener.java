package listeners;

import android.content.Intent;

import com.norvolix.myslomins.activity.AboutActivity;
import com.norvolix.myslomins.activity.LoginActivity;

/**
 * Code 0 leaves the login, code 1 opens the about screen and code 2 signs in with the entered
 * user name and password.
 */
public final class HelpIconClickListener extends ScreenClickListener {
    public HelpIconClickListener(LoginActivity activity, int code) {
        super(activity, code, () -> {
            if (code == 1) {
                activity.startActivity(new Intent(activity, AboutActivity.class));
            } else {
                activity.login(activity.binding.usernameEdit.getText().toString(), activity.binding.passwordEdit.getText().toString());
            }
        });
    }
}
