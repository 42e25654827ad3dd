package viewmodel;

import android.util.Log;

import c3.a_2;

import model.MessagesResponse;

/**
 * Posts the messages the server returned to the view model.
 */
public final class MessagesSubscriber extends a_2<MessagesResponse> {
    private final MessagesViewModel viewModel;

    public MessagesSubscriber(MessagesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(MessagesResponse response) {
        viewModel.messages.setValue(response.getMessages());
    }

    @Override
    public void b() {
    }

    @Override
    public void e(Throwable error) {
        Log.e("Messages", error.toString());
    }
}
