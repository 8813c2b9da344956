/*
 * Keeps a folder row's binding beside its holder, whose item view is that binding's root.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.ItemFolderBinding;

/** View holder of a folder row. */
public final class FolderViewHolder extends ViewHolder {
	public final ItemFolderBinding binding;

	public FolderViewHolder(final ItemFolderBinding binding) {
		super(binding.rootView);
		this.binding = binding;
	}
}
