package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shows the blurred bitmap of a BlurRequest in an ImageView.
 */
public class BlurTarget implements BlurRequest.BlurCallback {
    public final ImageView imageView;
    public final Context context;

    public BlurTarget(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onBlurred(Bitmap newBitmap) {
        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), newBitmap));
    }
}
