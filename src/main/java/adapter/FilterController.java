/*
 * Shows each NoiseOption as an icon and title row and tracks one selected row by its index. Taps
 * and long presses hand the tapped option to the two callbacks given at construction, and
 * setFilter moves the selection to a NoiseType and reports its index.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.databinding.ItemNoiseOptionBinding;
import kotlin.jvm.functions.Function1;
import noise.NoiseOption;
import noise.NoiseType;

/** The noise types of an editor: a tap picks one, a long press asks for its description. */
public final class FilterController extends BaseBindingAdapter {
    public final Context context;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    /**
     * Starts at 0, so the first row shows as selected until setFilter finds a match.
     */
    public int selectedIndex;

    public FilterController(Context context, Function1 onItemClick, Function1 onItemLongClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemNoiseOptionBinding.inflate(LayoutInflater.from(context), parent);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemNoiseOptionBinding binding = (ItemNoiseOptionBinding) viewBinding;
        NoiseOption option = (NoiseOption) item;
        binding.icon.setImageResource(option.icon);
        binding.title.setText(option.title);
        // Selection is redrawn from the index on every bind, so the notifyDataSetChanged after a
        // change also clears the old row.
        binding.rootView.setSelected(position == selectedIndex);
        binding.rootView.setOnClickListener(view -> onItemClick.invoke(option));
        // Returning true consumes the long press, so no click follows it.
        binding.rootView.setOnLongClickListener(view -> {
            onItemLongClick.invoke(option);
            return true;
        });
    }

    /** Marks the option of type as chosen and hands its position to onSelected. */
    public void setFilter(NoiseType type, Function1 onSelected) {
        // Only the first option of a matching type is chosen; with no match the selection stays
        // and onSelected is not called.
        for (int i = 0; i < items.size(); i++) {
            if (((NoiseOption) items.get(i)).type == type) {
                selectedIndex = i;
                notifyDataSetChanged();
                onSelected.invoke(i);
                return;
            }
        }
    }
}
