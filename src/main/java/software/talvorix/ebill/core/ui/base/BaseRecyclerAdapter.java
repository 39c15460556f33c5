/*
 * Keeps its own list of rows and has the subclass's bind fill each row view. setItems replaces the
 * whole list and redraws every row. When a row is bound, its view gets a click handler that passes
 * the view, the position and the item to the listener given at construction.
 */
package software.talvorix.ebill.core.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows of a list and tells the listener which row was tapped.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    protected final Context context;
    private final OnItemClickListener<T> listener;
    private final List<T> items = new ArrayList<>();

    protected BaseRecyclerAdapter(Context context, OnItemClickListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<T> items) {
        // Clearing and then adding copies the caller's elements into the owned list, so later
        // changes to the caller's list don't reach the adapter until setItems runs again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = items.get(position);
        // The position and item are captured when the row is bound, so a tap reports the values
        // from that bind.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, position, item));
        bind(holder, item);
    }

    protected abstract void bind(VH holder, T item);
}
