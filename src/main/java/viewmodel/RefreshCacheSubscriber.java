/*
 * Turns the answer to a cache-refresh request into a single flag on
 * RefreshPanelViewModel.refreshStatus. An answer with status 1 posts true, and any other status or
 * a stream error posts false.
 */
package viewmodel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import model.RefreshCacheResponse;

public final class RefreshCacheSubscriber extends DisposableObserver<RefreshCacheResponse> {
    private final RefreshPanelViewModel viewModel;

    public RefreshCacheSubscriber(RefreshPanelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(RefreshCacheResponse response) {
        // A status other than 1, such as 0, posts false just like a transport error, so observers
        // cannot tell a refusal from a failed call.
        viewModel.refreshStatus.setValue(response.getStatus() == 1);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // Errors post false instead of leaving the previous value, so a failed refresh never looks
        // like an earlier success.
        viewModel.refreshStatus.setValue(false);
    }
}
