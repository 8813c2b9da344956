/*
 * Shows each mood as an icon-and-title row and keeps at most one row selected. A tap stores that
 * row's position, redraws all rows so only it appears selected, then passes the tapped mood to
 * onItemClick if one is set.
 */
package onboardingadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import adapter.BaseBindingAdapter;
import app.databinding.ItemNoiseOptionBinding;
import kotlin.jvm.functions.Function1;
import voicemood.VoiceMood;

/** The why-use moods; a tap selects one and reports it to onItemClick. */
public final class VoiceMoodAdapter extends BaseBindingAdapter {
    public Function1 onItemClick;
    /**
     * A value of -1 means nothing is selected yet, since no row position ever equals it in bind.
     */
    public int selectedIndex = -1;

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemNoiseOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemNoiseOptionBinding binding = (ItemNoiseOptionBinding) viewBinding;
        VoiceMood mood = (VoiceMood) item;
        binding.icon.setImageResource(mood.iconRes);
        binding.title.setText(mood.text);
        binding.rootView.setSelected(position == selectedIndex);
        binding.rootView.setOnClickListener(view -> {
            selectedIndex = position;
            // Every row is rebound so the previously selected row loses its selected look.
            notifyDataSetChanged();
            if (onItemClick != null) {
                onItemClick.invoke(mood);
            }
        });
    }
}
