/*
 * Screen bases call these hooks to build a binding and set up content.
 */
package app.ads.base;

import android.os.Bundle;

public interface AdScreen {
    Object createBinding();

    void onContentReady();

    void restoreState(Bundle savedInstanceState);

    void setupContent();
}
