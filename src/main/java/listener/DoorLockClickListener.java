package listener;

import android.content.Intent;

import com.norvolix.myslomins.activity.DoorLockActivity;
import com.norvolix.myslomins.activity.ProductsActivity;

import listeners.ScreenClickListener;

/**
 * Code 0 leaves the screen; code 1 goes home to the device list, closing the screens above it.
 */
public final class DoorLockClickListener extends ScreenClickListener {
    public DoorLockClickListener(DoorLockActivity activity, int code) {
        super(activity, code, () -> activity.startActivity(new Intent(activity, ProductsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
    }
}
