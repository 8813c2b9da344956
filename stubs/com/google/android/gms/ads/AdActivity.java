// Stand-in for Google Mobile Ads (an ad service that cannot run here): the screen full-screen ads
// show in; the stand-in never starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
