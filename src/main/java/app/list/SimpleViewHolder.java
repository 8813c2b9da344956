/*
 * Holds one artist card's binding and gives its root view to RecyclerView; MultiTypeAdapter
 * creates it for type 1 and fills its name and count views.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.ItemArtistBinding;

import androidx.cardview.widget.CardView;

/**
 * View holder for displaying artists.
 */
public final class SimpleViewHolder extends ViewHolder
{
	public final ItemArtistBinding binding;

	public SimpleViewHolder(final ItemArtistBinding binding)
	{
		super(binding.root);
		this.binding = binding;
	}
}
