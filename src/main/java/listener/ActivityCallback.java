package listener;

import androidx.lifecycle.Observer;

import adapter.MessageAdapter;

import com.norvolix.myslomins.activity.DoorLockActivity;
import com.norvolix.myslomins.activity.MessagesActivity;

import java.util.List;

import listeners.SecurityCodeResult;

import model.Message;

/**
 * For the messages screen it shows the messages; for the door lock it takes the security code
 * screen's answer and connects with the code.
 */
public final class ActivityCallback extends SecurityCodeResult implements Observer<List<Message>> {
    private final MessagesActivity messagesActivity;

    public ActivityCallback(MessagesActivity activity) {
        super(activity, code -> { });
        messagesActivity = activity;
    }

    public ActivityCallback(DoorLockActivity activity) {
        super(activity, code -> {
            activity.securityCode = code;
            activity.connectDevice(activity.appSid, activity.device.getDeviceKey());
        });
        messagesActivity = null;
    }

    @Override
    public void onChanged(List<Message> messages) {
        messagesActivity.binding.recyclerView.setAdapter(new MessageAdapter(messages, messagesActivity));
    }
}
