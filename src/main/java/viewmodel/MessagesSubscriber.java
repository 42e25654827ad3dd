/*
 * Receives the server's answer to a messages request and copies its message list into the view
 * model's LiveData; failures are only logged.
 */
package viewmodel;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import model.MessagesResponse;

/**
 * Posts the messages the server returned to the view model.
 */
public final class MessagesSubscriber extends DisposableObserver<MessagesResponse> {
    private final MessagesViewModel viewModel;

    public MessagesSubscriber(MessagesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(MessagesResponse response) {
        // LiveData.setValue may only be called on the main thread, so the stream this observer is
        // subscribed to has to deliver its answers there.
        viewModel.messages.setValue(response.getMessages());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // Only a log line under the "Messages" tag is written, so messages keeps whatever value it
        // held before the failed call.
        Log.e("Messages", error.toString());
    }
}
