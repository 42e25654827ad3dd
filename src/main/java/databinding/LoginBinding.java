/*
 * Binds the login layout's widgets to final fields when a subclass constructs it. These are the
 * username and password fields, the touch-id row and its check box, the login and help buttons,
 * and a progress bar. The toolbar view is wrapped in a LoginToolbarBinding, so its start and end
 * icons are reached through this object.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class LoginBinding extends ViewDataBinding {
    public final LoginToolbarBinding toolbar;
    public final EditText usernameEdit;
    public final EditText passwordEdit;
    public final LinearLayout touchIdLayout;
    public final CheckBox touchIdCheckBox;
    public final Button loginButton;
    public final Button helpButton;
    public final ProgressBar progressBar;

    protected LoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The toolbar id names a container inside root, and its icons are then searched for within
        // that container only.
        toolbar = new LoginToolbarBinding(root.findViewById(R.id.toolbar));
        usernameEdit = root.findViewById(R.id.username_edit);
        passwordEdit = root.findViewById(R.id.password_edit);
        touchIdLayout = root.findViewById(R.id.touch_id_layout);
        touchIdCheckBox = root.findViewById(R.id.touch_id_check_box);
        loginButton = root.findViewById(R.id.login_button);
        helpButton = root.findViewById(R.id.help_button);
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
