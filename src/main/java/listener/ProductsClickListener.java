/*
 * Handles the products screen's clicks according to the code given at construction. The type
 * filter reads the devices currently held in the view model's products LiveData and builds its
 * popup from them. Picking a type swaps the RecyclerView's adapter for one over the matching
 * devices and leaves the view model unchanged.
 */
package listener;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.view.GravityCompat;

import adapter.DeviceAdapter;

import com.norvolix.myslomins.activity.AboutActivity;
import com.norvolix.myslomins.activity.ProductsActivity;

import java.util.List;
import java.util.stream.Collectors;

import model.Device;

/**
 * Code 0 opens the drawer, code 1 offers "All" and each listed device type and shows only the
 * picked type, code 2 opens the about screen.
 */
public final class ProductsClickListener implements View.OnClickListener {
    private final ProductsActivity activity;
    private final int code;

    public ProductsClickListener(ProductsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The list is read on every click, even for codes that don't use it.
        List<Device> devices = activity.viewModel.products.getValue();
        if (code == 0) {
            activity.binding.drawer.openDrawer(GravityCompat.START);
        } else if (code == 2) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (devices != null) {
            PopupMenu popup = new PopupMenu(activity, view);
            popup.getMenu().add("All");
            // distinct keeps each type once, in first-seen order; for example, types lock, camera,
            // lock give the items All, lock, camera.
            devices.stream().map(Device::getType).distinct().forEach(popup.getMenu()::add);
            popup.setOnMenuItemClickListener(item -> {
                String type = item.getTitle().toString();
                // Items are matched by title against the device list captured when the popup
                // opened, and "All" passes that whole list through.
                activity.binding.recyclerView.setAdapter(new DeviceAdapter(type.equals("All") ? devices
                        : devices.stream().filter(device -> device.getType().equals(type)).collect(Collectors.toList()), activity));
                return true;
            });
            popup.show();
        }
    }
}
