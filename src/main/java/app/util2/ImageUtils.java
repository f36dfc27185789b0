/*
 * Decodes image files and re-encodes them at quality 80, optionally shrinking them so the longest
 * side is at most MAX_SIDE. compress reads only the size first, decodes with a power-of-two sample
 * size, scales the remainder exactly, writes the file and recycles the bitmap.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Reads image files and writes them out smaller for upload.
 */
public class ImageUtils {

    // 上传图片的最长边
    public static final int MAX_SIDE = 1280;

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the image at srcPath to destPath in the given format; with scaleDown, a side longer
     * than MAX_SIDE is brought down to it first. Null when the image cannot be read or written.
     */
    public static File compress(String srcPath, String destPath, Bitmap.CompressFormat format, boolean scaleDown) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the dimensions; a file that cannot be decoded leaves them
        // non-positive and null is returned.
        BitmapFactory.decodeFile(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Doubles the sample while halving again still leaves at least MAX_SIDE: a 4000-wide image
        // gets sample 2 (about 2000), because 4000/4 = 1000 is below 1280.
        while (scaleDown && longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        if (scaleDown && Math.max(bitmap.getWidth(), bitmap.getHeight()) > MAX_SIDE) {
            // The exact step then follows: 2000x1500 scaled by 1280/2000 = 0.64 becomes 1280x960.
            float ratio = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
            // createScaledBitmap can return the same bitmap when the size does not change, so only
            // a new bitmap replaces the old one and frees it.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            // Missing parent folders are created; mkdirs' result is not checked, and a failure
            // surfaces when the stream is opened.
            dest.getParentFile().mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(dest);
            try {
                // Quality 80 applies to lossy formats; PNG ignores it.
                bitmap.compress(format, 80, out);
                out.flush();
            } finally {
                out.close();
            }
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The bitmap is recycled on success and on failure, so callers only get the file.
            bitmap.recycle();
        }
    }
}
