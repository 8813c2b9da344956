package app.list;

import app.audio.model.Audio;

/**
 * Audio file items action listener.
 */
public interface ItemActionListener
{
	/**
	 * Called from SelectableAdapter rows, and only when a listener is set.
	 */
	void onItemSelected(Audio audio);

	void onItemDeselected();

	void onItemLongPressed(Audio audio);

	void onItemDismissed(Audio audio);
}
