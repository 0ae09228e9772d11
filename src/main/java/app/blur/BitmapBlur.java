/*
 * Produces a blurred copy of a bitmap. blurDownscaled draws the source into a smaller ARGB_8888
 * bitmap, reduced by the sampling factor, and blurs it with RenderScript's intrinsic blur. If that
 * throws RSRuntimeException, it runs a software stack blur over the RGB channels of the same
 * bitmap instead. The small result is then scaled back up to the requested width and height unless
 * sampling is 1. blurRenderScript blurs a bitmap in place and releases its RenderScript objects on
 * success and on failure. Callers must set width, height and a positive sampling on the options
 * first.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.lang.reflect.Array;

public class BitmapBlur {
    public static Bitmap blurDownscaled(Context context, Bitmap bitmap, BlurOptions blurOptions) {
        // Integer division: width 1080 with sampling 4 gives 270, while width 3 with sampling 4
        // gives 0.
        int scaledWidth = blurOptions.width / blurOptions.sampling;
        int scaledHeight = blurOptions.height / blurOptions.sampling;
        int[] sizes = {scaledWidth, scaledHeight};
        boolean hasZeroSize = false;
        int index = 0;
        // Checks both scaled sizes and stops at the first zero, because Bitmap.createBitmap throws
        // for a zero dimension; the method returns null instead.
        while (true) {
            if (index >= 2) {
                break;
            } else if (sizes[index] == 0) {
                hasZeroSize = true;
                break;
            } else {
                index++;
            }
        }
        Bitmap blurred = null;
        if (hasZeroSize) {
            return null;
        }
        Bitmap scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        // Scaling the canvas by 1/sampling draws the whole full-size source into the smaller
        // bitmap; with sampling 4, a source pixel at x=400 lands at x=100.
        canvas.scale(1.0f / ((float) blurOptions.sampling), 1.0f / ((float) blurOptions.sampling));
        Paint paint = new Paint();
        paint.setFlags(3); // anti-aliasing and bitmap filtering
        paint.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            // blurRenderScript writes its result back into scaled, so the same bitmap becomes the
            // blurred one and the return value is not needed.
            blurRenderScript(context, scaled, blurOptions.radius);
            blurred = scaled;
        } catch (RSRuntimeException e) {
            // Software stack blur fallback; a radius below 1 leaves the working bitmap unblurred
            int radius = blurOptions.radius;
            if (radius >= 1) {
                int width = scaled.getWidth();
                int height = scaled.getHeight();
                int size = width * height;
                int[] pixels = new int[size];
                // Packed ARGB ints in row-major order, so the pixel (x, y) sits at index y*width +
                // x.
                scaled.getPixels(pixels, 0, width, 0, 0, width, height);
                int wm = width - 1;
                int hm = height - 1;
                // The window spans div = 2r+1 pixels; for example, radius 3 gives 7.
                int div = (radius + radius) + 1;
                int[] red = new int[size];
                int[] green = new int[size];
                int[] blue = new int[size];
                int[] vmin = new int[Math.max(width, height)];
                // divsum is r+1. The window weights rise 1..r+1..1, so they total (r+1)^2, for
                // example 16 for radius 3.
                int divsum = div + 1 >> 1;
                int divsumSquared = divsum * divsum;
                // dv turns a weighted channel sum into its average by table lookup. Sums never
                // exceed 255*(r+1)^2, so 256*(r+1)^2 entries cover every value; with radius 3,
                // dv[4080] = 4080/16 = 255.
                int tableSize = divsumSquared * 256;
                int[] dv = new int[tableSize];
                for (int i = 0; i < tableSize; i++) {
                    dv[i] = i / divsumSquared;
                }
                // A ring of div slots, each holding the RGB of one pixel in the current window;
                // reflection creates the div-by-3 int array.
                int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
                int radiusPlusOne = radius + 1;
                // yi is the running output index across the whole image, and yw is the index where
                // the current row starts.
                int yi = 0;
                int yw = 0;
                // Horizontal pass
                for (int y = 0; y < height; y++) {
                    int rsum = 0;
                    int gsum = 0;
                    int bsum = 0;
                    int routsum = 0;
                    int goutsum = 0;
                    int boutsum = 0;
                    int rinsum = 0;
                    int ginsum = 0;
                    int binsum = 0;
                    // Primes the window for x=0. Positions left of the image clamp to column 0,
                    // and positions right of it clamp to wm. Each position is weighted
                    // radius+1-|i|. The out sums collect the left half including the centre, and
                    // the in sums collect the right half.
                    for (int i = -radius; i <= radius; i++) {
                        int p = pixels[Math.min(wm, Math.max(i, 0)) + yi];
                        int[] sir = stack[i + radius];
                        sir[0] = (p & 0xff0000) >> 16;
                        sir[1] = (p & 0xff00) >> 8;
                        sir[2] = p & 0xff;
                        int rbs = radiusPlusOne - Math.abs(i);
                        rsum += sir[0] * rbs;
                        gsum += sir[1] * rbs;
                        bsum += sir[2] * rbs;
                        if (i > 0) {
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                        } else {
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                        }
                    }
                    // stackPointer marks the ring slot of the window's centre pixel.
                    int stackPointer = radius;
                    for (int x = 0; x < width; x++) {
                        // Writes the average for the current x before the window slides one step
                        // right.
                        red[yi] = dv[rsum];
                        green[yi] = dv[gsum];
                        blue[yi] = dv[bsum];
                        // Subtracting the out sums lowers the weight of every left-half pixel by
                        // one; the leftmost pixel's weight drops to zero, so its slot can be
                        // reused.
                        rsum -= routsum;
                        gsum -= goutsum;
                        bsum -= boutsum;
                        // (stackPointer - radius + div) % div is the leftmost slot; adding div
                        // keeps the operand of % non-negative.
                        int[] sir = stack[(stackPointer - radius + div) % div];
                        routsum -= sir[0];
                        goutsum -= sir[1];
                        boutsum -= sir[2];
                        // The entering column x+r+1, clamped to wm, is the same for every row, so
                        // it is computed on the first row only and reused.
                        if (y == 0) {
                            vmin[x] = Math.min(x + radius + 1, wm);
                        }
                        int p = pixels[yw + vmin[x]];
                        sir[0] = (p & 0xff0000) >> 16;
                        sir[1] = (p & 0xff00) >> 8;
                        sir[2] = p & 0xff;
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                        // Adding the in sums, now including the entering pixel, raises the weight
                        // of every right-half pixel by one.
                        rsum += rinsum;
                        gsum += ginsum;
                        bsum += binsum;
                        // The centre advances, and the pixel that becomes the centre moves from
                        // the in sums to the out sums.
                        stackPointer = (stackPointer + 1) % div;
                        sir = stack[stackPointer % div];
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                        rinsum -= sir[0];
                        ginsum -= sir[1];
                        binsum -= sir[2];
                        yi++;
                    }
                    yw += width;
                }
                // Vertical pass, keeping the original alpha
                for (int x = 0; x < width; x++) {
                    int i = -radius;
                    // yp is the row offset of the pixel feeding window position i; Math.max(0, yp)
                    // below clamps rows above the top to row 0.
                    int yp = i * width;
                    int rsum = 0;
                    int gsum = 0;
                    int bsum = 0;
                    int routsum = 0;
                    int goutsum = 0;
                    int boutsum = 0;
                    int rinsum = 0;
                    int ginsum = 0;
                    int binsum = 0;
                    for (; i <= radius; i++) {
                        int offset = Math.max(0, yp) + x;
                        int[] sir = stack[i + radius];
                        sir[0] = red[offset];
                        sir[1] = green[offset];
                        sir[2] = blue[offset];
                        int rbs = radiusPlusOne - Math.abs(i);
                        rsum += red[offset] * rbs;
                        gsum += green[offset] * rbs;
                        bsum += blue[offset] * rbs;
                        if (i > 0) {
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                        } else {
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                        }
                        // yp stops growing at row hm, so window positions past the last row reuse
                        // it; with height 2 and radius 2, positions 1 and 2 both read row 1.
                        if (i < hm) {
                            yp += width;
                        }
                    }
                    // pixelIndex walks down column x by adding width at each step.
                    int pixelIndex = x;
                    int stackPointer = radius;
                    for (int y = 0; y < height; y++) {
                        // Keeps the original alpha byte and replaces only the RGB bytes with the
                        // averaged values.
                        pixels[pixelIndex] = (pixels[pixelIndex] & ~0xffffff) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                        rsum -= routsum;
                        gsum -= goutsum;
                        bsum -= boutsum;
                        int[] sir = stack[(stackPointer - radius + div) % div];
                        routsum -= sir[0];
                        goutsum -= sir[1];
                        boutsum -= sir[2];
                        // vmin is reused here as the row offsets of the entering row y+r+1,
                        // clamped to hm, computed while handling the first column.
                        if (x == 0) {
                            vmin[y] = Math.min(y + radiusPlusOne, hm) * width;
                        }
                        int p = vmin[y] + x;
                        sir[0] = red[p];
                        sir[1] = green[p];
                        sir[2] = blue[p];
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                        rsum += rinsum;
                        gsum += ginsum;
                        bsum += binsum;
                        stackPointer = (stackPointer + 1) % div;
                        sir = stack[stackPointer];
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                        rinsum -= sir[0];
                        ginsum -= sir[1];
                        binsum -= sir[2];
                        pixelIndex += width;
                    }
                }
                // Writes the blurred pixels back into the working bitmap, so both paths leave
                // their result in scaled.
                scaled.setPixels(pixels, 0, width, 0, 0, width, height);
                blurred = scaled;
            } else {
                blurred = scaled;
            }
        }
        // With sampling 1 the working bitmap already has the requested size, so it is returned
        // without copying.
        if (blurOptions.sampling == 1) {
            return blurred;
        }
        // Upscales with filtering to the requested size. The small bitmap is then recycled because
        // only the new copy is returned.
        Bitmap result = Bitmap.createScaledBitmap(blurred, blurOptions.width, blurOptions.height, true);
        blurred.recycle();
        return result;
    }

    /**
     * Blurs the bitmap in place and returns the same object. setRadius rejects values outside (0,
     * 25] with an exception derived from RSRuntimeException, which sends blurDownscaled to its
     * software path.
     */
    public static Bitmap blurRenderScript(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            // Usage flag 1 is Allocation.USAGE_SCRIPT, so the allocation is read by the script.
            input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            output = Allocation.createTyped(renderScript, input.getType());
            // U8_4 matches the four bytes per pixel of an ARGB_8888 bitmap.
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.setRadius((float) radius);
            scriptIntrinsicBlur.forEach(output);
            // The blurred output is copied back into the caller's bitmap.
            output.copyTo(bitmap);
        } catch (Throwable t) {
            // Release whatever was created before the failure, then rethrow
            if (renderScript != null) {
                // From API 23, releaseAllContexts frees every RenderScript context in the process,
                // including this one; older versions destroy only this context.
                if (Build.VERSION.SDK_INT >= 23) {
                    RenderScript.releaseAllContexts();
                } else {
                    renderScript.destroy();
                }
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (scriptIntrinsicBlur != null) {
                scriptIntrinsicBlur.destroy();
            }
            // Rethrowing lets blurDownscaled catch RSRuntimeException and fall back; any other
            // throwable propagates to its caller.
            throw t;
        }
        // The same release runs on success, so no RenderScript object outlives the call.
        if (Build.VERSION.SDK_INT >= 23) {
            RenderScript.releaseAllContexts();
        } else {
            renderScript.destroy();
        }
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
        return bitmap;
    }
}
