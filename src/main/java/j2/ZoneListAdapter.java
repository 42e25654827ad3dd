/*
 * Adapts a list of zones to RecyclerView. onCreateViewHolder inflates item_zone rows,
 * onBindViewHolder fills each row from the zone at its position, and getItemCount reports the list
 * size. The list is held by reference, so edits to it appear only after the adapter is notified or
 * replaced.
 */
package j2;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolix.myslomins.R;

import java.util.List;

import l2.Zone;

/**
 * Zone rows with the zone's name and a bypass button that shows its state.
 */
public final class ZoneListAdapter extends RecyclerView.Adapter<ZoneListAdapter.Holder> {
    public interface OnZoneClickListener {
        void onZoneClick(View view, Zone zone);
    }

    private final List<Zone> zones;
    private final OnZoneClickListener listener;

    public ZoneListAdapter(List<Zone> zones, OnZoneClickListener listener) {
        this.zones = zones;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Zone zone = zones.get(position);
        // Views are looked up on every bind because Holder caches none of them.
        View row = holder.itemView;
        TextView button = row.findViewById(R.id.bypass_button);
        ((TextView) row.findViewById(android.R.id.text1)).setText(zone.getName());
        // A bypassed zone shows its bypassed label in white on a light blue tint. Otherwise the
        // button shows the normal label in light gray, and the tint is cleared so a recycled row
        // doesn't keep the previous zone's blue.
        button.setText(zone.isBypassed() ? zone.getBypassedLabel() : zone.getNormalLabel());
        button.setTextColor(ContextCompat.getColor(row.getContext(), zone.isBypassed() ? R.color.white : R.color.light_gray));
        button.setBackgroundTintList(zone.isBypassed() ? ColorStateList.valueOf(ContextCompat.getColor(row.getContext(), R.color.light_blue)) : null);
        // The lambda captures this position's zone, and each bind replaces a recycled row's
        // listener.
        row.setOnClickListener(view -> listener.onZoneClick(view, zone));
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
