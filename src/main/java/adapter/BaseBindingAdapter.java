package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ads.base.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A list adapter whose rows are view bindings: subclasses create a row's binding and fill it. */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    public final ArrayList items = new ArrayList();

    public abstract ViewBinding createBinding(ViewGroup parent);

    public abstract void bind(ViewBinding binding, Object item, int position, Context context);

    /** Shows list in place of the current rows. */
    public void submitList(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(createBinding(parent));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bind(holder.binding, items.get(position), position, holder.itemView.getContext());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
