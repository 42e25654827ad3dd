/*
 * Updates the security screen for each panel state. The status text and button label show armed or
 * disarmed, and the button is bound again to open the security code screen through dropLauncher
 * when armed or through startLauncher when disarmed.
 */
package listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.norvolix.myslomins.activity.SecurityActivity;
import com.norvolix.myslomins.activity.SecurityCodeActivity;

import l2.CommandResponse;

/**
 * Shows whether the panel is armed; its one control asks for the security code to disarm an armed
 * panel or arm a disarmed one.
 */
public final class SecurityDeviceObserver implements Observer<CommandResponse> {
    private final SecurityActivity activity;
    private final ActivityResultLauncher<Intent> startLauncher, dropLauncher;

    public SecurityDeviceObserver(SecurityActivity activity, ActivityResultLauncher<Intent> startLauncher, ActivityResultLauncher<Intent> dropLauncher) {
        this.activity = activity;
        this.startLauncher = startLauncher;
        this.dropLauncher = dropLauncher;
    }

    @Override
    public void onChanged(CommandResponse state) {
        activity.binding.stateText.setText(state.isArmed() ? "Armed" : "Disarmed");
        activity.binding.armButton.setText(state.isArmed() ? "Disarm" : "Arm");
        // The click listener captures this state, so it is replaced on every change to keep the
        // launcher in line with the label. For example, an armed state makes the button read
        // "Disarm" and use dropLauncher.
        activity.binding.armButton.setOnClickListener(view ->
                (state.isArmed() ? dropLauncher : startLauncher).launch(new Intent(activity, SecurityCodeActivity.class)));
    }
}
