/*
 * Generic RecyclerView adapter. The caller supplies the item list, two functions that turn an item
 * into the row's title and detail strings, and a consumer for tapped items. Each bind fills text1
 * and text2 of the platform's two-line layout and resets the row's click listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A list of rows with a title and a detail line; tapping a row hands its item on.
 */
public class TwoLineAdapter<T> extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
    /**
     * Held by reference and never copied, so getItemCount and binding always read the caller's
     * current list.
     */
    private final List<T> items;
    private final Function<T, String> title, detail;
    private final Consumer<T> onClick;

    public TwoLineAdapter(List<T> items, Function<T, String> title, Function<T, String> detail, Consumer<T> onClick) {
        this.items = items;
        this.title = title;
        this.detail = detail;
        this.onClick = onClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(title.apply(item));
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(detail.apply(item));
        // Set again on every bind because holders are recycled. The lambda captures the item at
        // this position, so a tap never reports an item the holder showed earlier.
        holder.itemView.setOnClickListener(view -> onClick.accept(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
