package listener;

import androidx.lifecycle.Observer;

import adapter.MessageAdapter;

import com.norvolix.myslomins.activity.MessagesActivity;

import java.util.List;

import model.Message;

/**
 * Shows the messages in the list of the messages screen.
 */
public final class ActivityCallback implements Observer<List<Message>> {
    private final MessagesActivity messagesActivity;

    public ActivityCallback(MessagesActivity activity) {
        messagesActivity = activity;
    }

    @Override
    public void onChanged(List<Message> messages) {
        messagesActivity.binding.recyclerView.setAdapter(new MessageAdapter(messages, messagesActivity));
    }
}
