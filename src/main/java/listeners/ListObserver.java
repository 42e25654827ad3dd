/*
 * One observer class can drive either of a list screen's two LiveData streams. The code chosen at
 * construction fixes whether each value is cast to a List and turned into a new adapter for the
 * RecyclerView, or shown as a long toast.
 */
package listeners;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Function;

/**
 * Code 0 shows the list it observes in a screen's RecyclerView; code 1 shows the message it
 * observes.
 */
public class ListObserver<T> implements Observer<Object> {
    private final Activity activity;
    private final int code;
    private final RecyclerView list;
    private final Function<List<T>, RecyclerView.Adapter<?>> adapter;

    public ListObserver(Activity activity, int code, RecyclerView list, Function<List<T>, RecyclerView.Adapter<?>> adapter) {
        this.activity = activity;
        this.code = code;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (code == 0) {
            // A fresh adapter is built and set on every change, so the whole list is redrawn. The
            // cast is unchecked, so a wrong element type fails only when the elements are used.
            list.setAdapter(adapter.apply((List<T>) value));
        } else {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
        }
    }
}
