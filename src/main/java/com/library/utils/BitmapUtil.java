package com.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * Encodes a bitmap for upload or sharing: PNG when it has transparency, otherwise JPEG.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality of 90 only matters for JPEG; PNG is lossless and ignores it.
        bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static Bitmap decodeBitmapSd(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes an image file scaled down (keeping its aspect ratio) to fit inside width x height.
     * A smaller image is returned at its own size.
     */
    public static Bitmap decodeResizeBitmapSd(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image still covers the target. For 4000x3000
        // into 1000x1000 this gives 2 (2000x1500), since the next step would be 1000x750, which is
        // too short.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is missing or is not an image.
        if (bitmap == null) {
            return null;
        }
        // A scale of 1 or more means the decoded image already fits.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static byte[] getThumbByte(String videoPath) {
        return bitmapToBytes(getVideoThumbnail(videoPath));
    }
}
