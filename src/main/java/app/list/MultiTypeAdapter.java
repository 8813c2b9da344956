/*
 * One RecyclerView adapter that serves albums, artists or folders, with the kind fixed by which
 * constructor runs. onCreateViewHolder inflates the layout for that type and checks each required
 * child view in turn, naming the first missing one in a NullPointerException. onBindViewHolder
 * casts the holder and the item to the same type, fills titles and plural counts, and attaches an
 * ItemClickAction. Album and artist rows also launch an AudioFileCoroutine on a new
 * main-dispatcher scope on each bind.
 */
package app.list;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.audio.library.AlbumResultHandler;
import app.audio.library.ArtistResultHandler;
import app.audio.library.ListUpdateCallback;
import app.audio.model.AudioAlbum;
import app.audio.model.AudioArtist;
import app.audio.model.AudioFolder;
import app.click.ItemClickAction;
import app.coroutines.AudioFileCoroutine;
import app.databinding.ItemAlbumBinding;
import app.databinding.ItemArtistBinding;
import app.databinding.ItemFolderBinding;

import kotlin.jvm.functions.Function1;



import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class MultiTypeAdapter extends Adapter
{
	// 0 = albums, 1 = artists, 2 = folders
	public final int type;
	/**
	 * Every element must match type; a wrong element fails its cast in onBindViewHolder with
	 * ClassCastException.
	 */
	public final ArrayList items;
	/**
	 * Stores whichever handler the constructor received, as a Function1.
	 */
	public final Function1 owner;

	/**
	 * Artist results: sets type 1 and starts with an empty list.
	 */
	public MultiTypeAdapter(final ArtistResultHandler resultHandler)
	{
		type = 1;
		owner = resultHandler;
		items = new ArrayList();
	}

	/**
	 * Album results: sets type 0 and starts with an empty list.
	 */
	public MultiTypeAdapter(final AlbumResultHandler albumResultHandler) {
		type = 0;
		owner = albumResultHandler;
		items = new ArrayList();
	}

	/**
	 * Folder list: sets type 2 and starts with an empty list.
	 */
	public MultiTypeAdapter(final ListUpdateCallback listUpdateCallback) {
		type = 2;
		owner = listUpdateCallback;
		items = new ArrayList();
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public long getItemId(final int n)
	{
		// The position itself serves as the id, so ids follow positions rather than items.
		return n;
	}

	/**
	 * Returns the position as is. onCreateViewHolder does not use its view type and picks the layout from type alone.
	 */
	@Override
	public final int getItemViewType(final int n) {
		return n;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int n) {
		final ArrayList items = this.items;
		switch (type) {
			case 0: {
				final CardViewHolder cardViewHolder = (CardViewHolder)holder;
				final ItemAlbumBinding binding = cardViewHolder.binding;
				final Object value = items.get(n);
				final AudioAlbum album = (AudioAlbum)value;
				try {
					// Launches the coroutine with the album and holder; an exception thrown while
					// launching is printed and the texts below are still set.
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AudioFileCoroutine(album, cardViewHolder, null, 21));
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
				binding.titleView.setText(album.albumName);
				binding.subtitleView.setText(album.singerName);
				// Action 7 receives this adapter and the album for a tap on the card container.
				binding.container.setOnClickListener(new ItemClickAction(7, this, album));
				return;
			}
			case 1:
			{
				final SimpleViewHolder simpleViewHolder = (SimpleViewHolder)holder;
				final View view = simpleViewHolder.itemView;
				final ItemArtistBinding binding = simpleViewHolder.binding;
				final Object value = items.get(n);
				final AudioArtist audioArtist = (AudioArtist)value;
				final ArrayList audios = audioArtist.audios;
				try
				{
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AudioFileCoroutine(audioArtist, simpleViewHolder, null, 22));
				}
				catch (final Exception ex2)
				{
					ex2.printStackTrace();
				}
				binding.nameView.setText(audioArtist.name);
				// The song count is both the quantity that picks the plural form and the one
				// format argument; an artist with 3 songs passes 3 for both.
				binding.audiosCount.setText(view.getContext().getResources().getQuantityString(R.plurals.songs_count, audios.size(), Integer.valueOf(audios.size())));
				final TextView c = binding.albumsCount;
				final Resources resources = view.getContext().getResources();
				final Object[] args = new Object[1];
				// The album count comes from the artist's own field, not from its audio list.
				final int numberOfAlbums = audioArtist.numberOfAlbums;
				args[0] = numberOfAlbums;
				c.setText(resources.getQuantityString(R.plurals.albums_count, numberOfAlbums, args));
				// Action 8 receives this adapter and the artist.
				binding.container.setOnClickListener(new ItemClickAction(8, this, audioArtist));
				return;
			}
			// Any type other than 0 or 1 is bound as a folder. Folder rows get a song count only,
			// with no coroutine launch.
			default: {
				final FolderViewHolder folderViewHolder = (FolderViewHolder)holder;
				final Object[] args = new Object[1];
				final Object value = items.get(n);
				final AudioFolder audioFolder = (AudioFolder)value;
				final ItemFolderBinding binding = folderViewHolder.binding;
				binding.nameView.setText(audioFolder.name);
				final TextView countView = binding.countView;
				final Resources resources = folderViewHolder.itemView.getContext().getResources();
				final ArrayList audios = audioFolder.audios;
				final int size = audios.size();
				args[0] = audios.size();
				countView.setText(resources.getQuantityString(R.plurals.songs_count, size, args));
				// Action 9 receives this adapter and the folder.
				binding.container.setOnClickListener(new ItemClickAction(9, this, audioFolder));
				return;
			}
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
		switch (type) {
			case 0: {
				final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
				// E.g. if roundedImageView is found but constraintLayout is not, missingId holds
				// R.id.constraintLayout when the throw runs.
				int missingId = R.id.roundedImageView;
				final RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(inflate, R.id.roundedImageView);
				if (roundedImageView != null) {
					missingId = R.id.constraintLayout;
					final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.constraintLayout);
					if (constraintLayout != null) {
						missingId = R.id.appCompatTextView;
						final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.appCompatTextView);
						if (appCompatTextView != null) {
							missingId = R.id.appCompatTextView2;
							final AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.appCompatTextView2);
							if (appCompatTextView2 != null) {
								final ItemAlbumBinding albumBinding = new ItemAlbumBinding((CardView)inflate, roundedImageView, constraintLayout, appCompatTextView, appCompatTextView2, 0);
								return new CardViewHolder(albumBinding);
							}
						}
					}
				}
				// getResourceName turns the missing id into its resource name for the message.
				final String resourceName = inflate.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 1: {
				final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist, parent, false);
				int missingId = R.id.appCompatImageView;
				final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.appCompatImageView);
				if (appCompatImageView != null) {
					missingId = R.id.constraintLayout;
					final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.constraintLayout);
					if (constraintLayout != null) {
						// This child is checked for presence only; it is not passed to
						// ItemArtistBinding.
						missingId = 2131362679;
						if ((AppCompatTextView)ViewBindings.findChildViewById(inflate, 2131362679) != null) {
							missingId = R.id.appCompatTextView5;
							final AppCompatTextView appCompatTextView5 = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.appCompatTextView5);
							if (appCompatTextView5 != null) {
								missingId = R.id.appCompatTextView6;
								final AppCompatTextView appCompatTextView6 = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.appCompatTextView6);
								if (appCompatTextView6 != null) {
									missingId = R.id.appCompatTextView7;
									final AppCompatTextView appCompatTextView7 = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.appCompatTextView7);
									if (appCompatTextView7 != null) {
										final ItemArtistBinding artistBinding = new ItemArtistBinding((CardView)inflate, appCompatImageView, constraintLayout, appCompatTextView5, appCompatTextView6, appCompatTextView7);
										return new SimpleViewHolder(artistBinding);
									}
								}
							}
						}
					}
				}
				final String resourceName = inflate.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			default: {
				// item_folder's root is cast to FrameLayout, while the other two roots are cast to
				// CardView.
				final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
				int missingId = 2131362233;
				// This child and roundedImageView are required to be present, but neither is kept
				// in ItemFolderBinding.
				if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362233) != null) {
					missingId = R.id.roundedImageView;
					if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.roundedImageView) != null) {
						missingId = R.id.constraintLayout;
						final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.constraintLayout);
						if (constraintLayout != null) {
							missingId = R.id.appCompatTextView3;
							final AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.appCompatTextView3);
							if (appCompatTextView3 != null) {
								missingId = R.id.appCompatTextView6;
								final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.appCompatTextView6);
								if (appCompatTextView != null) {
									final ItemFolderBinding folderBinding = new ItemFolderBinding((FrameLayout)inflate, constraintLayout, appCompatTextView3, appCompatTextView);
									return new FolderViewHolder(folderBinding);
								}
							}
						}
					}
				}
				final String resourceName = inflate.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
	}

	/**
	 * Rebinds every row; this adapter has no per-item notifications, so use this after changing
	 * items.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}
}
