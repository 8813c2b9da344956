/*
 * Forwards a long press on an audio row to the adapter's listener when one is set, and returns
 * true so the press counts as handled.
 */
package app.list;

import android.view.View;

import app.audio.model.Audio;

/**
 * Item long click listener
 */
public final class ItemLongClickListener implements View.OnLongClickListener
{
	public final SelectableAdapter adapter;
	public final Audio item;

	public ItemLongClickListener(final SelectableAdapter adapter, final Audio item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override public boolean onLongClick(final View v)
	{
		if(adapter.listener != null) {
			adapter.listener.onItemLongPressed(item);
		}
		return true;
	}
}
