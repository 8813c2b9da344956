/*
 * Binds audio rows for a BaseBindingAdapter and tracks one selected position with two flags. A
 * thumb tap goes to ItemClickListener, which sets selectionChanged and selectedIndex, and the
 * selected row then shows its progress bar. setSelectionMode clears selectionChanged, so the
 * selected row switches to a selected thumb while selection mode is on.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.audio.model.Audio;
import adapter.BaseBindingAdapter;
import app.click.ItemClickAction;
import app.databinding.ItemAudioBinding;
import app.format.TimeFormat;
import app.view.ViewUtils;

/**
 * Adapter to display audio list with selectable functionality.
 */
public final class SelectableAdapter extends BaseBindingAdapter
{
	/**
	 * -1 means nothing is selected, since no row position equals it.
	 */
	public int selectedIndex = -1;
	public boolean selectionMode;
	public boolean selectionChanged;
	public ItemActionListener listener;

	@Override public int getItemViewType(final int i)
	{
		// Each position gets its own view type.
		return i;
	}

	@Override
	public void bind(final androidx.viewbinding.ViewBinding viewBinding,
				  final Object data,
				  final int position,
				  final Context context)
	{
		final ItemAudioBinding binding = (ItemAudioBinding) viewBinding;
		final Audio audio = (Audio) data;
		final View root = binding.root;
		final ProgressBar progress = binding.progress;
		binding.title.setText(audio.name);
		binding.subtitle.setText(audio.artist + " | " + TimeFormat.formatDuration(audio.duration));
		final ImageView thumb = binding.thumb;
		// The thumb reads as selected only on the selected row, with selection mode on and no new
		// selection pending.
		thumb.setSelected(position == selectedIndex && selectionMode && !selectionChanged);
		if(position == selectedIndex && selectionChanged) {
			ViewUtils.show(progress);
		} else {
			ViewUtils.hide(progress);
		}
		// Index 0 makes ItemClickListener take its SelectableAdapter branch.
		thumb.setOnClickListener(new ItemClickListener(position, this, audio, 0));
		root.setOnLongClickListener(new ItemLongClickListener(this, audio));
		root.setOnClickListener(new ItemClickAction(6, this, audio));
	}

	@Override public androidx.viewbinding.ViewBinding createBinding(final ViewGroup group)
	{
		return ItemAudioBinding.inflate(LayoutInflater.from(group.getContext()), group);
	}

	public void setSelectionMode(final boolean enabled)
	{
		selectionMode = enabled;
		selectionChanged = false;
		// Only the selected row's thumb and progress depend on these flags, so only that row is
		// rebound.
		notifyItemChanged(selectedIndex);
	}
}
