/*
 * Converts a sketch into a tracing overlay in one pass: the pixels are copied into an int array,
 * each one is cleared or made opaque by its luminance, and the array fills a new ARGB_8888 bitmap.
 */
package com.ar.privivik.picsart;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a sketch into an overlay that can be traced over the camera preview.
 */
public class SuMiaoUtil {
    /** Pixels at least this light (0-255 luminance) are background. */
    private static final int LIGHT = 200;

    /**
     * Returns a new bitmap of the same size: the light background becomes transparent, and the
     * darker lines keep their colour, fully opaque.
     */
    public Bitmap getImageToChange(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // The weights add up to 1000, so a grey pixel keeps its channel value: 0xFFD0D0D0
            // gives 208 and is cleared, while 0xFFE53935 gives 107 and stays.
            int gray = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
            // The OR forces alpha to 0xFF, so 0x80202020 comes out as 0xFF202020.
            pixels[i] = gray >= LIGHT ? Color.TRANSPARENT : color | 0xFF000000;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
