/*
 * Callback contract for code that receives a single Android Bundle with no accompanying key.
 */
package app.events;

import android.os.Bundle;

public interface BundleListener {
	void onBundle(Bundle bundle);
}
