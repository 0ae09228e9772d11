package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class BlurTask implements Runnable {
    public final BlurRequest request;


    public BlurTask(BlurRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // The weak reference yields null once the context is gone. A blur is made only when a
        // callback is set; it runs on this thread, and only its result goes to the main thread.
        Context context = request.contextRef.get();
        if (request.callback != null) {
            Bitmap blurred = BitmapBlur.blurDownscaled(context, request.bitmap, request.options);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    request.callback.onBlurred(blurred);
                }
            });
        }
    }
}
