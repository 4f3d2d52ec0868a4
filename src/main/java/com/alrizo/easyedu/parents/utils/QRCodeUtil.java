/*
 * Builds a QR code bitmap with ZXing. The encoder produces a BitMatrix of the requested size, each
 * cell is copied into an int pixel array as black or white, and the array fills a new ARGB bitmap.
 */
package com.alrizo.easyedu.parents.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtil {

    /**
     * Encodes content as a black-on-white QR code of width x height pixels; null if it cannot be
     * encoded.
     */
    public static Bitmap initQrCode(int width, int height, String content) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese encode correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A one-module quiet zone instead of ZXing's wider default leaves more of the bitmap for
        // the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major layout: with width 200, pixel (3, 2) lands at index 2 * 200 + 3 = 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width to match that row-major layout.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
