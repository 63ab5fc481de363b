/*
 * Drives MyTransformativeImageView's touch handling with hand-built MotionEvents sent straight to
 * onTouchEvent. It reads the outcome back from the image matrix as the scale and the top-left
 * corner. Each test builds a fresh view through view(), then checks the placement after a drag,
 * pinch or rotation, and after release where revert flags are set.
 */
package com.ar.privivik.picsart.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ar.privivik.picsart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyTransformativeImageViewTest {
    /** A 200x200 view showing a 100x100 image, which fits it at scale 2 with its centre at (100, 100). */
    private static MyTransformativeImageView view(String... attrs) {
        // min_scale and max_scale act as factors of the fitted scale 2, so a pinch is held between
        // 1 and 4.
        AttributeSetBuilder builder = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.min_scale, "0.5").addAttribute(R.attr.max_scale, "2")
                .addAttribute(R.attr.open_animator, "false");
        // Extra attributes come in pairs: an attribute id written as a decimal string, then its
        // value. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < attrs.length; i += 2) {
            builder.addAttribute(Integer.parseInt(attrs[i]), attrs[i + 1]);
        }
        MyTransformativeImageView view = new MyTransformativeImageView(
                Robolectric.buildActivity(android.app.Activity.class).setup().get(), builder.build());
        // A 100-pixel image fitted into 200 pixels gives scale 200/100 = 2 and corner (0, 0), the
        // placement every test starts from.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        return view;
    }

    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void pinch(View view, float fromDistance, float toDistance) {
        // The first finger sits at the view centre and the second fromDistance to its right, then
        // moves to toDistance. The spread changes by toDistance/fromDistance; for example, 50 to
        // 400 asks for x8.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 is shifted into the action so that the event says the second finger went
        // down.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100 + fromDistance, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 100 + toDistance, 100);
    }

    /** {scale, x, y} of the image's top-left corner on the view. */
    private static float[] placement(MyTransformativeImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // The length of the first column stays the scale when the image is rotated: at 90 degrees
        // and scale 2, MSCALE_X is 0 and MSKEW_Y is 2.
        return new float[]{(float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]),
                values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    private static void assertPlacement(MyTransformativeImageView view, float scale, float x, float y) {
        float[] placement = placement(view);
        assertEquals(scale, placement[0], 0.01f);
        assertEquals(x, placement[1], 0.01f);
        assertEquals(y, placement[2], 0.01f);
    }

    @Test
    public void dragMovesTheImageAndStaysWithoutRevert() {
        MyTransformativeImageView view = view();
        assertPlacement(view, 2, 0, 0);
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 80, 70);
        touch(view, MotionEvent.ACTION_UP, 80, 70);
        assertPlacement(view, 2, 30, 20);
    }

    @Test
    public void pinchIsKeptWithinMinAndMaxScale() {
        MyTransformativeImageView view = view();
        // x8 from scale 2 would give 16, held at the maximum 4. Then 10/200 from 4 would give 0.2,
        // held at the minimum 1.
        pinch(view, 50, 400);
        assertEquals(2 * 2, placement(view)[0], 0.01f);
        pinch(view, 200, 10);
        assertEquals(2 * 0.5f, placement(view)[0], 0.01f);
    }

    @Test
    public void pinchAroundTheImageCentreKeepsTheCentre() {
        MyTransformativeImageView view = view(String.valueOf(R.attr.scale_center), "img_center");
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 50, 0);
        touch(view, MotionEvent.ACTION_MOVE, 0, 0, 75, 0);
        // With scale_center img_center the pivot is the image centre (100, 100), not the fingers.
        // 50 to 75 gives x1.5 and scale 3, so the 300-pixel image has its corner at 100 - 150 =
        // -50.
        assertPlacement(view, 3, -50, -50);
    }

    @Test
    public void releaseRevertsWhatTheFlagsSay() {
        MyTransformativeImageView view = view(String.valueOf(R.attr.open_translate_revert), "true");
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 80, 70);
        touch(view, MotionEvent.ACTION_UP, 80, 70);
        assertPlacement(view, 2, 0, 0);

        // Scale reverts, animated; the rotation stays.
        view = view(String.valueOf(R.attr.open_scale_revert), "true", String.valueOf(R.attr.open_animator), "true",
                String.valueOf(R.attr.revert_duration), "100");
        pinch(view, 50, 75);
        // The second finger goes from (175, 100) to (100, 175) and stays 75 from the first. The
        // scale therefore stays 3 while the line between the fingers turns 90 degrees.
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 100, 175);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(3, placement(view)[0], 0.01f);
        // 200 ms of clock is past the 100 ms revert_duration, so the animation has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertEquals(2, placement(view)[0], 0.01f);
        assertEquals(90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.01);
    }
}
