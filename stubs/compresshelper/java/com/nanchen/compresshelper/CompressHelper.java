// Stand-in for CompressHelper (the library is not served): compressToFile decodes an image file
// scaled down to fit 1280 x 1280 pixels and writes it as a JPEG at the set quality (80 unless
// setQuality says otherwise) into the cache directory; a file that does not decode comes back as is.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads only the bounds first, then decodes at a power-of-two sample size and scales the longer
 * side down to 1280. For example, 5000 x 3000 decodes at 2500 x 1500 and is then scaled to 1280 x
 * 768.
 */
public class CompressHelper {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final int quality;

    private CompressHelper(Context context, int quality) {
        this.context = context.getApplicationContext();
        this.quality = quality;
    }

    public static CompressHelper getDefault(Context context) {
        return new Builder(context).build();
    }

    public File compressToFile(File file) {
        if (file == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return file;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) return file;
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // The last extension is replaced with .jpg, so inputs that share a base name write to the
        // same cache file.
        File out = new File(context.getCacheDir(), file.getName().replaceFirst("\\.[^.]*$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out;
        } catch (IOException e) {
            return file;
        }
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream stream = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static class Builder {
        private final Context context;
        private int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(context, quality);
        }
    }
}
