/*
 * Click handler whose behavior is chosen by index. With 0 it handles a thumb tap in
 * SelectableAdapter, and with any other value a row tap in AudioFileAdapter. Tapping the position
 * that is already selected deselects through the listener in the first case and toggles playback
 * in the second. Tapping another position sets selectionChanged, records the new selectedIndex and
 * rebinds the whole list. After that the audio list reports the selection, while the file list
 * pauses the player and starts observing the file's path.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.adshow.AudioPlayer;

import android.view.View;

import app.audio.files.AudioFile;
import app.audio.library.AudioFilesFragment;
import app.audio.model.Audio;
import app.dispatch.LambdaDispatcher;
import app.dispatch.LiveDataObserver;

/**
 * Single item click listener for any item type.
 */
public final class ItemClickListener implements View.OnClickListener
{
	/**
	 * 0 expects a SelectableAdapter with an Audio item; any other value expects an
	 * AudioFileAdapter with an AudioFile, and a mismatch fails the cast.
	 */
	public final int index;
	public final int position;
	public final Adapter adapter;
	public final Object item;

	public ItemClickListener(final int position,
							 final Adapter adapter,
							 final Object item,
							 final int index)
	{
		this.index = index;
		this.position = position;
		this.adapter = adapter;
		this.item = item;
	}

	@Override public void onClick(final View v)
	{
		switch (index) {
			case 0 -> {
				final SelectableAdapter selectableAdapter = (SelectableAdapter) adapter;
				final Audio audio = (Audio) item;
				if(position == selectableAdapter.selectedIndex) {
					if(selectableAdapter.listener != null) {
						selectableAdapter.listener.onItemDeselected();
					}
				}
				else {
					selectableAdapter.selectionChanged = true;
					selectableAdapter.selectedIndex = position;
					// Rebinding every row also clears the progress and thumb state of the
					// previously selected row.
					selectableAdapter.notifyDataSetChanged();
					if(selectableAdapter.listener != null) {
						selectableAdapter.listener.onItemSelected(audio);
					}
				}
			}
			default -> {
				final AudioFileAdapter audioFileAdapter = (AudioFileAdapter) adapter;
				final AudioFile audioFile = (AudioFile) item;
				if(position == audioFileAdapter.selectedIndex) {
					final AudioFilesFragment fragment = audioFileAdapter.fragment;
					if(fragment != null) {
						final AudioPlayer player = fragment.myPlayer;
						// The player is read without a null check, so the fragment must already
						// have myPlayer set.
						player.togglePlay();
					}
				}
				else {
					audioFileAdapter.selectionChanged = true;
					audioFileAdapter.selectedIndex = position;
					audioFileAdapter.notifyDataSetChanged();
					final AudioFilesFragment fragment = audioFileAdapter.fragment;
					if(fragment != null) {
						final AudioPlayer player = fragment.myPlayer;
						player.pause();
						final String path = audioFile.path;
						// A file with a null path is still selected, but nothing is observed for
						// it.
						if(path != null) {
							LiveDataObserver.observe(path,
									new LambdaDispatcher(23, fragment, path));
						}
					}
				}
			}
		}
	}
}
