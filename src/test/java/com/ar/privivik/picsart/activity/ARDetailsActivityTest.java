/*
 * Runs the tracing screen against a fake camera. Setup starts the ad SDK and grants the camera
 * permission. open launches the screen for one asset and waits for both the overlay and CameraX,
 * and teardown shuts CameraX down. With a back camera present, one test drives the opacity bar,
 * the lock, the torch and back; the other test shows that the torch icon stays put when no camera
 * exists.
 */
package com.ar.privivik.picsart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.ar.privivik.picsart.R;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ARDetailsActivityTest {
    @Before
    public void startTheApp() throws Exception {
        // As when the app runs: the splash starts the ad SDK, and the camera permission is held.
        StartActivityTest.startTheApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Registers a fake back camera with id 0 in the shadow CameraManager, with a full hardware
     * level, a flash and stream sizes, so that CameraX can find and bind it.
     */
    private static void addBackCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Each of the three listed formats gets the same two output sizes, 640x480 and 320x240.
        for (int format : new int[]{0x21, 0x22, 0x23}) {
            sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, (StreamConfigurationMap) sizes.build());
        CameraManager cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameraManager).addCamera("0", characteristics);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 400 rounds. Each round sleeps 50 ms of real time so background threads can
        // progress, then runs 100 ms of main-looper time so their posted results land. That is up
        // to 20 s of real time and 40 s of looper time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition never became true.
        assertTrue(condition.getAsBoolean());
    }

    private static ARDetailsActivity open() throws InterruptedException {
        ARDetailsActivity activity = Robolectric.buildActivity(ARDetailsActivity.class,
                new Intent().putExtra("url", "sports/sports_1.png")).setup().get();
        ImageView sketch = activity.findViewById(R.id.iv_sumiao);
        // Both must be ready, because the overlay image loads and the camera provider starts
        // asynchronously.
        waitFor(() -> sketch.getDrawable() != null && ProcessCameraProvider.getInstance(activity).isDone());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void stopCameraX() throws Exception {
        // CameraX keeps one provider for the process: each test starts from a new one.
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication());
        waitFor(provider::isDone);
        ListenableFuture<Void> shutdown = provider.get().shutdownAsync();
        // Waits for the shutdown to complete before the next test asks for a provider.
        waitFor(shutdown::isDone);
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sketchOverTheCameraWithItsControls() throws InterruptedException {
        addBackCamera();
        ARDetailsActivity activity = open();

        ImageView sketch = activity.findViewById(R.id.iv_sumiao);
        Bitmap overlay = ((BitmapDrawable) sketch.getDrawable()).getBitmap();
        // The overlay keeps the asset's size, 120 by 90.
        assertEquals(120, overlay.getWidth());
        assertEquals(90, overlay.getHeight());
        // Shifting right by 24 leaves the alpha byte: the corner pixel is cleared background, and
        // the centre pixel is an opaque line.
        assertEquals(0, overlay.getPixel(2, 2) >>> 24);
        assertEquals(0xFF, overlay.getPixel(60, 45) >>> 24);

        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(30);
        // Progress 30 gives alpha 0.7 and the label 30%, so the opacity follows 1 - progress /
        // 100.
        assertEquals(0.7f, sketch.getAlpha(), 0.001f);
        assertEquals("30%", ((TextView) activity.findViewById(R.id.tv_seekbar)).getText().toString());

        ImageView lock = activity.findViewById(R.id.iv_lock_status);
        View overlayView = activity.findViewById(R.id.view_overlay);
        // Each tap on the lock flips both the overlay and the icon, so two taps return to the
        // start.
        lock.performClick();
        assertEquals(View.VISIBLE, overlayView.getVisibility());
        assertEquals(R.mipmap.ic_tonolock, icon(lock));
        lock.performClick();
        assertEquals(View.GONE, overlayView.getVisibility());
        assertEquals(R.mipmap.ic_tolock, icon(lock));

        ImageView light = activity.findViewById(R.id.iv_light);
        // With a bound camera, the torch icon switches on each tap.
        light.performClick();
        assertEquals(R.mipmap.ic_nolight, icon(light));
        light.performClick();
        assertEquals(R.mipmap.ic_light, icon(light));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void torchTapWithoutACameraChangesNothing() throws InterruptedException {
        // No camera is added, so nothing is bound for the torch to switch.
        ARDetailsActivity activity = open();
        ImageView light = activity.findViewById(R.id.iv_light);
        int before = icon(light);
        light.performClick();
        assertEquals(before, icon(light));
        light.performClick();
        assertEquals(before, icon(light));
    }
}
