package com.ar.privivik.picsart.shadows;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for the GPU under Robolectric, which has no OpenGL ES or EGL: a shadow of GPUImage that
 * returns the image it was given, unfiltered. It covers only the members that ARDetailsActivity
 * calls.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {
    private Bitmap image;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setBackgroundColor(float red, float green, float blue) {
    }

    @Implementation
    protected void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied() {
        // Hands back the same Bitmap object that was given to setImage, where GPUImage renders
        // into a new bitmap.
        return image;
    }
}
