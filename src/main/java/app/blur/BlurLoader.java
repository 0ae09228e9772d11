/*
 * BlurTarget blurs a stored bitmap synchronously on the calling thread and shows the result in an
 * ImageView. showIn first sets the options' width and height to the bitmap's own size, so the
 * output keeps the source dimensions and only radius and sampling come from the caller.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class BlurLoader {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static class BlurTarget {
        public final Context context;
        public final Bitmap bitmap;
        public final BlurOptions options;


        public BlurTarget(Context context, Bitmap bitmap, BlurOptions options, boolean isStatic) {
            this.context = context;
            this.bitmap = bitmap;
            this.options = options;
        }

        // Show the blurred bitmap in an ImageView
        public void showIn(ImageView imageView) {
            options.width = bitmap.getWidth();
            options.height = bitmap.getHeight();
            Bitmap blurredBitmap = BitmapBlur.blurDownscaled(imageView.getContext(), bitmap, options);
            // The blur uses the view's context, while the drawable's resources come from the
            // context stored in the target.
            imageView.setImageDrawable(new BitmapDrawable(context.getResources(), blurredBitmap));
        }
    }
}
