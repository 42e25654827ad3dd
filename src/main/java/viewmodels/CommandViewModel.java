package viewmodels;

import androidx.appcompat.widget.y_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c3.a_2;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import l2.CommandResponse;
import l2.ExecuteCommandInfo;

/**
 * Sends device commands: whether the server took the command goes to connected, and the device's
 * state after it to state. Only the latest command's answer counts: a new one drops the one in flight.
 */
public abstract class CommandViewModel extends ViewModel {
    private final y_2 repository = new y_2();
    private a_2<CommandResponse> pending;

    protected CommandViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    protected void execute(ExecuteCommandInfo command, MutableLiveData<CommandResponse> state, MutableLiveData<Boolean> connected) {
        if (pending != null) {
            pending.dispose();
        }
        pending = repository.b.executeCommand(command).d(e3.a_2.a).f(e3.a_2.a).a(p2.a_2.a()).e(new a_2<CommandResponse>() {
            @Override
            public void f(CommandResponse response) {
                connected.setValue(response.getStatus() == 1);
                if (response.getStatus() == 1) {
                    state.setValue(response);
                }
            }

            @Override
            public void b() {
            }

            @Override
            public void e(Throwable error) {
                connected.setValue(false);
            }
        });
    }
}
