/*
 * Keeps one Matrix as the image's placement. Touch input edits it in place: one finger posts
 * translations, and two fingers post a clamped scale and a rotation about a pivot. fitImage and
 * revert instead rebuild the matrix with apply from four numbers (scale relative to fitScale,
 * degrees, centre x and centre y), and transform reads those same numbers back out of it. fitScale
 * must be set before those numbers mean anything, so fitImage runs on every new drawable and every
 * size change.
 */
package com.ar.privivik.picsart.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ar.privivik.picsart.R;

/**
 * An image that one finger drags and two fingers scale and rotate. The image starts fitted and
 * centred in the view. On release it goes back, for each of translation, scale and rotation whose
 * open_*_revert flag is set, to where it started: over revert_duration ms when open_animator is
 * set, at once otherwise.
 */
public class MyTransformativeImageView extends ImageView {
    /** The values of the scale_center enum: the pivot of a pinch. */
    private static final int FINGER_CENTER = 0;
    private static final int IMG_CENTER = 1;

    private final float maxScale;
    private final float minScale;
    private final boolean openAnimator;
    private final boolean openRotateRevert;
    private final boolean openScaleRevert;
    private final boolean openTranslateRevert;
    private final int revertDuration;
    private final int scaleCenter;

    private final Matrix matrix = new Matrix();
    /** The scale at which the image fits the view; transform scales are relative to it. */
    private float fitScale = 1;
    /**
     * The previous finger position and, during a pinch, the previous finger distance and angle;
     * each gesture step works from the change since these values.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    private ValueAnimator revertAnimator;

    public MyTransformativeImageView(Context context) {
        this(context, null);
    }

    public MyTransformativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TransformativeImageView);
        maxScale = a.getFloat(R.styleable.TransformativeImageView_max_scale, 4f);
        minScale = a.getFloat(R.styleable.TransformativeImageView_min_scale, 0.25f);
        openAnimator = a.getBoolean(R.styleable.TransformativeImageView_open_animator, true);
        openRotateRevert = a.getBoolean(R.styleable.TransformativeImageView_open_rotate_revert, false);
        openScaleRevert = a.getBoolean(R.styleable.TransformativeImageView_open_scale_revert, false);
        openTranslateRevert = a.getBoolean(R.styleable.TransformativeImageView_open_translate_revert, false);
        revertDuration = a.getInt(R.styleable.TransformativeImageView_revert_duration, 200);
        scaleCenter = a.getInt(R.styleable.TransformativeImageView_scale_center, FINGER_CENTER);
        a.recycle();
        // Without the MATRIX scale type the ImageView would ignore setImageMatrix and lay out the
        // image itself.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits on every new drawable, so the image starts centred at fitScale and earlier
        // gestures are dropped.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Nothing can be fitted before layout, or for a drawable without a size, so the matrix is
        // left as it is. Before layout includes calls made from the ImageView constructor, before
        // this class's fields exist.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole image fit: a 540x1200 image in a 1080x1920 view gets
        // min(2, 1.6) = 1.6.
        fitScale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        apply(new float[]{1, 0, getWidth() / 2f, getHeight() / 2f});
    }

    /**
     * {scale relative to the fit, rotation in degrees, x and y of the image's centre}.
     */
    private float[] transform() {
        float[] values = new float[9];
        matrix.getValues(values);
        float[] center = imageCenter();
        // apply and pinch only ever scale both axes equally. With scale s and rotation θ, MSCALE_X
        // is s·cosθ and MSKEW_Y is s·sinθ, so hypot recovers s and atan2 recovers θ. For s = 2 at
        // 90°, the values 0 and 2 give 2 and 90°, and s is then divided by fitScale.
        return new float[]{
                (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]) / fitScale,
                (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])),
                center[0], center[1]};
    }

    private float[] imageCenter() {
        Drawable drawable = getDrawable();
        float[] center = {drawable.getIntrinsicWidth() / 2f, drawable.getIntrinsicHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    private void apply(float[] transform) {
        Drawable drawable = getDrawable();
        // The order matters. Centring the drawable on the origin first makes the scale and the
        // rotation turn about the image's centre, and the last translation then puts that centre
        // at the given point.
        matrix.reset();
        matrix.postTranslate(-drawable.getIntrinsicWidth() / 2f, -drawable.getIntrinsicHeight() / 2f);
        matrix.postScale(fitScale * transform[0], fitScale * transform[0]);
        matrix.postRotate(transform[1]);
        matrix.postTranslate(transform[2], transform[3]);
        setImageMatrix(matrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there is nothing to move, so touches get the default ImageView
        // handling.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a revert that is still running, so its frames do not overwrite the new
                // gesture.
                if (revertAnimator != null) {
                    revertAnimator.cancel();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger sets the baseline, and the first MOVE of the pinch then
                // measures its change from here.
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                // With a third finger still down the pinch goes on, so its baseline is taken again
                // from the current pointers 0 and 1.
                if (event.getPointerCount() > 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                } else {
                    pinch(event);
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a release, so the image also reverts when the gesture is
                // taken away.
                revert();
                break;
        }
        return true;
    }

    private void pinch(MotionEvent event) {
        float distance = distance(event);
        float angle = angle(event);
        float[] pivot = scaleCenter == IMG_CENTER ? imageCenter()
                : new float[]{(event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2};
        // A zero baseline would divide by zero, so the scale step is skipped then; the rotation
        // still applies.
        if (lastDistance > 0) {
            float scale = transform()[0];
            // The clamp applies to the total, not to the step. At scale 3.5, with the fingers
            // going from 100 to 150 px apart, 5.25 is cut to the default maximum of 4, so the
            // matrix is scaled by 4/3.5 ≈ 1.14.
            float target = Math.max(minScale, Math.min(maxScale, scale * distance / lastDistance));
            matrix.postScale(target / scale, target / scale, pivot[0], pivot[1]);
        }
        // The rotation follows the change in the angle of the line between the two fingers.
        matrix.postRotate(angle - lastAngle, pivot[0], pivot[1]);
        lastDistance = distance;
        lastAngle = angle;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    private void revert() {
        // from is read from the matrix, and to keeps every value whose revert flag is off.
        float[] from = transform();
        float[] to = from.clone();
        if (openScaleRevert) {
            to[0] = 1;
        }
        if (openRotateRevert) {
            to[1] = 0;
        }
        if (openTranslateRevert) {
            to[2] = getWidth() / 2f;
            to[3] = getHeight() / 2f;
        }
        if (!openAnimator) {
            apply(to);
            return;
        }
        revertAnimator = ValueAnimator.ofFloat(0, 1).setDuration(revertDuration);
        revertAnimator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            float[] step = new float[4];
            for (int i = 0; i < 4; i++) {
                // Each value moves on its own: reverting a rotation from 90° to 0 gives 45° when
                // the animated fraction is 0.5. No matrix interpolation is involved.
                step[i] = from[i] + (to[i] - from[i]) * f;
            }
            apply(step);
        });
        revertAnimator.start();
    }
}
