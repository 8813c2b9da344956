package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.databinding.ItemNoiseOptionBinding;
import kotlin.jvm.functions.Function1;
import noise.NoiseLevelOption;

/** The strength levels of an editor; exactly one is selected and reported to onLevelSelected. */
public final class NoiseLevelAdapter extends BaseBindingAdapter {
    public final Function1 onLevelSelected;

    public NoiseLevelAdapter(Function1 onLevelSelected) {
        this.onLevelSelected = onLevelSelected;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemNoiseOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemNoiseOptionBinding binding = (ItemNoiseOptionBinding) viewBinding;
        NoiseLevelOption option = (NoiseLevelOption) item;
        binding.icon.setImageResource(option.icon);
        binding.title.setText(option.title);
        binding.rootView.setSelected(option.selected);
        binding.rootView.setOnClickListener(view -> selectPosition(position));
    }

    /** Selects the level at position and reports it, as a tap on it does. */
    public void selectPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            ((NoiseLevelOption) items.get(i)).selected = i == position;
        }
        notifyDataSetChanged();
        onLevelSelected.invoke(((NoiseLevelOption) items.get(position)).level);
    }

    /** Selects the level whose enum name is levelName and reports it. */
    public void selectLevel(String levelName) {
        for (int i = 0; i < items.size(); i++) {
            if (((NoiseLevelOption) items.get(i)).level.name().equals(levelName)) {
                selectPosition(i);
                return;
            }
        }
    }
}
