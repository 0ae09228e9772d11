/*
 * Captures what a background blur needs from a view: a snapshot of its drawing cache, the options,
 * a callback, and a weak reference to its context. A single cached thread pool is shared as a
 * static field.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurRequest {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final WeakReference<Context> contextRef;
    public final Bitmap bitmap;
    public final BlurOptions options;
    public final BlurCallback callback;

    public BlurRequest(View view, BlurOptions options, BlurCallback callback) {
        this.options = options;
        this.callback = callback;
        this.contextRef = new WeakReference<>(view.getContext());
        view.setDrawingCacheEnabled(true);
        // Destroying the cache before reading it makes getDrawingCache build a fresh snapshot of
        // the view's current content.
        view.destroyDrawingCache();
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        // getDrawingCache returns null when the cache cannot be built, for example when the view
        // has zero size.
        bitmap = view.getDrawingCache();

    }
    public interface BlurCallback {
        void onBlurred(Bitmap newBitmap);
    }
}
