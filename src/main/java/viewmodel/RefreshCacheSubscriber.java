package viewmodel;

import c3.a_2;

import model.RefreshCacheResponse;

public final class RefreshCacheSubscriber extends a_2<RefreshCacheResponse> {
    private final RefreshPanelViewModel viewModel;

    public RefreshCacheSubscriber(RefreshPanelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(RefreshCacheResponse response) {
        viewModel.refreshStatus.setValue(response.getStatus() == 1);
    }

    @Override
    public void b() {
    }

    @Override
    public void e(Throwable error) {
        viewModel.refreshStatus.setValue(false);
    }
}
