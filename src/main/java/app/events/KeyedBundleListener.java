/*
 * Callback contract delivering an Android Bundle together with a String key passed alongside it.
 */
package app.events;

import android.os.Bundle;

public interface KeyedBundleListener {
	void onKeyedBundle(String key, Bundle bundle);
}
