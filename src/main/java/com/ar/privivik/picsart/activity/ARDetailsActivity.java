/*
 * Lays a sketch version of an asset image over a live back-camera preview. onCreate reads the
 * asset path from the "url" extra and wires the controls. It then starts the image work and the
 * camera binding, and neither waits for the other. The image work runs on a worker thread: it
 * decodes the asset, applies GPUImage's sketch filter and then SuMiaoUtil, and posts the bitmap to
 * the image view on the UI thread. The camera binding runs on the main executor once the provider
 * future completes. The torch button depends on the Camera it stores.
 */
package com.ar.privivik.picsart.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.SuMiaoUtil;
import com.ar.privivik.picsart.ad_util.AdSimpleListener;
import com.ar.privivik.picsart.ad_util.MaxSimpleAdManager;
import com.ar.privivik.picsart.utils.StatusUtil;
import com.ar.privivik.picsart.view.MyTransformativeImageView;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

import pub.devrel.easypermissions.EasyPermissions;

public class ARDetailsActivity extends AppCompatActivity {
    /**
     * Holds a path relative to the app's assets, because it is passed to AssetManager.open. It is
     * not a network address.
     */
    private String imageUrl;
    private ImageCapture imageCapture;
    PreviewView previewView;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private SeekBar seekBar;
    /**
     * Mirrors the torch state and starts false. It is flipped only after the torch call returns
     * without throwing.
     */
    private boolean isLight;
    /**
     * Stays null until the provider listener binds the camera. A torch tap before then throws
     * inside the try block, so it is logged and changes nothing.
     */
    private Camera camera;
    boolean isOverlayShown = false;
    private GPUImage gpuImage;
    private MyTransformativeImageView resultIv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtil.setStatusBar(this,false,false);
        setContentView(R.layout.activity_ar_details);
        imageUrl = getIntent().getStringExtra("url");
        resultIv = findViewById(R.id.iv_sumiao);
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        previewView = findViewById(R.id.pv_bg);
        View view_overlay = findViewById(R.id.view_overlay);
        ImageView iv_lock_status = findViewById(R.id.iv_lock_status);
        ImageView iv_light = findViewById(R.id.iv_light);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        seekBar = findViewById(R.id.seekbar);
        TextView tv_seekbar = findViewById(R.id.tv_seekbar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Float division is needed here: with integer division, progress / 100 would be 0
                // for every value under 100. Example: progress 40 shows "40%" and sets alpha to 1
                // - 0.4 = 0.6, so the sketch is more transparent as the bar moves right.
                tv_seekbar.setText(progress+"%");
                float alpha = 1 - (progress / 100.0f);
                resultIv.setAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The manager is not kept in a field. Both callbacks are empty, so showing or closing an
        // ad leaves this screen's state unchanged.
        new MaxSimpleAdManager(this, "YOUR_AD_UNIT_ID", new AdSimpleListener() {
            @Override
            public void adClose() {

            }

            @Override
            public void adShow() {

            }
        });
        // Swallows touches while the overlay is shown
        view_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        iv_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The icon update and the flag flip come after enableTorch. If
                    // getCameraControl or enableTorch throws, the icon and isLight therefore stay
                    // in step with each other.
                    if (isLight) {
                        camera.getCameraControl().enableTorch(false);
                        iv_light.setImageResource(R.mipmap.ic_light);
                    } else {
                        camera.getCameraControl().enableTorch(true);
                        iv_light.setImageResource(R.mipmap.ic_nolight);
                    }
                    isLight = !isLight;
                } catch (Exception e) {
                    Log.e("报错信息",e.toString());
                }
            }
        });
        iv_lock_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping while the overlay is shown hides it and restores the lock icon.
                if (isOverlayShown) {
                    view_overlay.setVisibility(View.GONE);
                    iv_lock_status.setImageResource(R.mipmap.ic_tolock);
                }else{
                    // Showing the overlay swaps in the ic_tonolock icon. The flag is flipped after
                    // either branch, so it always matches the overlay's visibility.
                    view_overlay.setVisibility(View.VISIBLE);
                    iv_lock_status.setImageResource(R.mipmap.ic_tonolock);
                }
                isOverlayShown = !isOverlayShown;
            }
        });
        loadPreviewImage();
        setPreviewViewCamera();
    }

    /**
     * Decoding and both filter passes run off the main thread. Only setImageBitmap is posted back,
     * because views may only be touched on the UI thread.
     */
    private void loadPreviewImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AssetManager mngr = getAssets();
                InputStream is = null;
                Bitmap bmp = null;
                try {
                    is = mngr.open(imageUrl);
                    bmp = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (final IOException e) {
                    Log.e("GPUImage","Error");
                }
                gpuImage = new GPUImage(ARDetailsActivity.this);
                // Sets the clear color GPUImage uses behind the image when rendering, here black.
                gpuImage.setBackgroundColor(0.0f,0.0f,0.0f);
                gpuImage.setImage(bmp);
                gpuImage.setFilter(new GPUImageSketchFilter());
                // Renders the sketch filter offscreen and returns it as a new bitmap.
                Bitmap sketchBitmap = gpuImage.getBitmapWithFilterApplied();
                SuMiaoUtil suMiaoUtil = new SuMiaoUtil();
                // The image view gets SuMiaoUtil's output made from the sketch, not the sketch
                // bitmap itself.
                Bitmap resultBitmap= suMiaoUtil.getImageToChange(sketchBitmap);
                ARDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resultIv.setImageBitmap(resultBitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * Replaces the future set in onCreate with a fresh one from getInstance. The listener runs on
     * the main executor, so binding and attaching the surface happen on the main thread.
     */
    private void setPreviewViewCamera() {
        cameraProviderFuture =ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    Preview preview = new Preview.Builder().build();
                    imageCapture = new ImageCapture.Builder()
                            .setFlashMode(ImageCapture.FLASH_MODE_ON)
                            .build();
                    CameraSelector cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                    // Binding to this activity's lifecycle lets CameraX open and close the camera
                    // as the activity starts and stops, so there is no manual release. A failure
                    // here, such as no back lens, is printed and leaves camera null.
                    camera = cameraProvider.bindToLifecycle(ARDetailsActivity.this, cameraSelector, preview, imageCapture);
                    // Frames start reaching the PreviewView once its surface provider is attached
                    // to the bound Preview.
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

                imageCapture = new ImageCapture.Builder()
                        .setFlashMode(ImageCapture.FLASH_MODE_ON)
                        .build();

                cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so the framework's default handling still happens. EasyPermissions is
        // then given this activity as the object to notify.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
