/*
 * Shows each message as a two-line row, its title above its body, and passes a tapped message to
 * the listener's showMessageDialog.
 */
package adapter;

import java.util.List;

import model.Message;

public final class MessageAdapter extends TwoLineAdapter<Message> {
    public interface OnMessageClickListener {
        void showMessageDialog(Message message);
    }

    public MessageAdapter(List<Message> messages, OnMessageClickListener listener) {
        super(messages, Message::getTitle, Message::getBody, listener::showMessageDialog);
    }
}
