/*
 * Holds one album card's binding and gives its root view to RecyclerView; MultiTypeAdapter creates
 * it for type 0.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.ItemAlbumBinding;

/**
 * View holder for displaying {@link AudioAlbum}
 */
public final class CardViewHolder extends ViewHolder
{
	public final ItemAlbumBinding binding;

	public CardViewHolder(final ItemAlbumBinding binding)
	{
		super(binding.root);
		this.binding = binding;
	}
}
