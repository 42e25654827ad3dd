/*
 * Receives the panel's command replies for the zones screen. Status 1 updates ZonesViewModel's
 * lock flag and zone list. Any other status posts the reply's message to errorData, and so do
 * transport errors.
 */
package n2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import l2.CommandResponse;

/**
 * Hands the panel's zones, or the server's refusal, to the view model.
 */
public final class ZoneCommandSubscriber extends DisposableObserver<CommandResponse> {
    private final ZonesViewModel viewModel;

    public ZoneCommandSubscriber(ZonesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(CommandResponse response) {
        if (response.getStatus() != 1) {
            viewModel.errorData.setValue(response.getMessage());
            return;
        }
        // isLocked is set before zonesData, so observers that react to the new zones already see
        // the matching lock state.
        viewModel.isLocked = response.isArmed();
        viewModel.zonesData.setValue(response.getZones());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        viewModel.errorData.setValue(error.getMessage());
    }
}
