package n2;

import c3.a_2;

import l2.CommandResponse;

/**
 * Hands the panel's zones, or the server's refusal, to the view model.
 */
public final class ZoneCommandSubscriber extends a_2<CommandResponse> {
    private final ZonesViewModel viewModel;

    public ZoneCommandSubscriber(ZonesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(CommandResponse response) {
        if (response.getStatus() != 1) {
            viewModel.errorData.setValue(response.getMessage());
            return;
        }
        viewModel.isLocked = response.isArmed();
        viewModel.zonesData.setValue(response.getZones());
    }

    @Override
    public void b() {
    }

    @Override
    public void e(Throwable error) {
        viewModel.errorData.setValue(error.getMessage());
    }
}
