/*
 * Resizes bitmaps with filtering and blurs them with a two-pass box blur computed on an int pixel
 * array in plain Java. blur copies the pixels, runs boxPass across rows into a second array, then
 * down columns back into the first, and builds a new ARGB_8888 bitmap from that.
 */
package app.util2;

import android.graphics.Bitmap;

/**
 * Resizes and blurs bitmaps for backgrounds and cover images.
 */
public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        // A null bitmap or a zero or negative size returns the input unchanged.
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * A box blur of the given radius (in pixels); recycleSource frees the original.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean recycleSource) {
        // A radius below 1 returns the source itself, not a copy, and never recycles it.
        if (source == null || radius < 1) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        boxPass(pixels, out, w, h, radius, true);
        // The two arrays swap roles, so the finished pixels land back in pixels.
        boxPass(out, pixels, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        if (recycleSource && result != source) {
            source.recycle();
        }
        return result;
    }

    public static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // Near the edges the window is clipped and n counts only pixels inside it: with
                // radius 2 at i = 0, k runs 0 to 2 and n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24) & 0xff;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Each channel's average is truncated by integer division before being packed back
                // into ARGB.
                out[index] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
