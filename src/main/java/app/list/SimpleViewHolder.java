package app.list;

import E0.d0;

import app.databinding.ItemArtistBinding;

import androidx.cardview.widget.CardView;

/**
 * View holder for displaying artists.
 */
public final class SimpleViewHolder extends d0
{
	public final ItemArtistBinding binding;

	public SimpleViewHolder(final ItemArtistBinding binding)
	{
		// The artist layout root must be a CardView; any other root fails this cast.
		super((CardView) binding.root);
		this.binding = binding;
	}
}
