/*
 * Feeds a one-row bitmap through SuMiaoUtil and checks the outcome for each pixel.
 */
package com.ar.privivik.picsart;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuMiaoUtilTest {
    @Test
    public void lightPixelsBecomeTransparentAndTheRestStaysOpaque() {
        // The luminances are 255, 208, 0, 128, 32 and 107 against the threshold of 200. The first
        // two are cleared, the half-alpha grey comes back opaque, and the rest keep their colour.
        int[] pixels = {0xFFFFFFFF, 0xFFD0D0D0, 0xFF000000, 0xFF808080, 0x80202020, 0xFFE53935};
        Bitmap sketch = Bitmap.createBitmap(pixels, pixels.length, 1, Bitmap.Config.ARGB_8888);

        Bitmap overlay = new SuMiaoUtil().getImageToChange(sketch);

        // The overlay keeps the size of the input.
        assertEquals(pixels.length, overlay.getWidth());
        assertEquals(1, overlay.getHeight());
        // 0 is Color.TRANSPARENT.
        assertEquals(0, overlay.getPixel(0, 0));
        assertEquals(0, overlay.getPixel(1, 0));
        assertEquals(0xFF000000, overlay.getPixel(2, 0));
        assertEquals(0xFF808080, overlay.getPixel(3, 0));
        assertEquals(0xFF202020, overlay.getPixel(4, 0));
        assertEquals(0xFFE53935, overlay.getPixel(5, 0));
    }
}
