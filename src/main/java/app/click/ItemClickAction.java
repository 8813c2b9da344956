package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.PreviewActivity;

import app.audio.model.Audio;
import app.list.MultiTypeAdapter;
import app.list.SelectableAdapter;

/**
 * A row tap. kind 6: an audio row of a SelectableAdapter, handed to its listener to open; 7 to 9:
 * an album, artist or folder row, handed to the MultiTypeAdapter's owner; 10: a creation's play
 * area, played by the player service in the main screen's player; 11: a creation, opened in the
 * preview screen.
 */
public final class ItemClickAction implements View.OnClickListener {
	public final int kind;
	public final Object adapter;
	public final Object item;

	public ItemClickAction(int kind, Object adapter, Object item) {
		this.kind = kind;
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (kind == 10) {
			// Tapping the playing creation again pauses or resumes it in the service.
			MainActivity activity = (MainActivity) view.getContext();
			activity.startService(activity.playerIntent("action_play_new_media").putExtra("audio", (Audio) item));
			activity.showAudio((Audio) item);
			return;
		}
		if (kind == 11) {
			Context context = view.getContext();
			context.startActivity(new Intent(context, PreviewActivity.class).putExtra("argument_audio", (Audio) item));
			return;
		}
		if (kind == 6) {
			SelectableAdapter selectableAdapter = (SelectableAdapter) adapter;
			if (selectableAdapter.listener != null) {
				selectableAdapter.listener.onItemDismissed((Audio) item);
			}
			return;
		}
		((MultiTypeAdapter) adapter).owner.invoke(item);
	}
}
