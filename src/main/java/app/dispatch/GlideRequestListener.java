/*
 * Listens to the Glide request that loads the export screen's animation: a failure is logged with
 * its model and cause, and both callbacks return false so Glide handles the result as usual.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The export screen's loading animation: a failed load is logged, and Glide shows what it loaded.
 */
public final class GlideRequestListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("GlideRequestListener", "loading " + model + " failed", e);
        // Returning false lets Glide go on and put its error placeholder, if any, on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
