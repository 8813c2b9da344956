/*
 * Shows each language's name and local name, and marks a row as selected when its code equals
 * selectedCode. A tap stores the tapped code, redraws every row so the old selection clears, and
 * passes the LanguageItem to onItemSelected if one is set.
 */
package languagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import adapter.BaseBindingAdapter;
import app.databinding.ItemLanguageBinding;
import kotlin.jvm.functions.Function1;
import model.LanguageItem;

/** The languages to choose from; one at a time is selected and reported to onItemSelected. */
public final class LanguageAdapter extends BaseBindingAdapter {
    public Function1 onItemSelected;
    public String selectedCode;

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemLanguageBinding binding = (ItemLanguageBinding) viewBinding;
        LanguageItem language = (LanguageItem) item;
        binding.tvName.setText(language.nameRes);
        binding.tvLocalName.setText(language.localNameRes);
        // equals on the item's code is false when selectedCode is null, so no row is selected
        // before the first tap.
        binding.rootView.setSelected(language.code.equals(selectedCode));
        binding.rootView.setOnClickListener(view -> {
            selectedCode = language.code;
            // Redrawing all rows is what clears the previously selected one. Updating only the
            // tapped row would leave two rows marked.
            notifyDataSetChanged();
            // Without a callback the tap still changes the selection but reports it to no one.
            if (onItemSelected != null) {
                onItemSelected.invoke(language);
            }
        });
    }
}
