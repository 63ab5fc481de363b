/*
 * Opens the Sports category list and checks the path from a tapped image to the details screen,
 * through the camera permission. Setup runs the splash and home screens first. Each test then
 * opens the list and inspects the intents it starts through the shadow activity, which hands out
 * each intent once.
 */
package com.ar.privivik.picsart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ar.privivik.picsart.MainActivity;
import com.ar.privivik.picsart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class ARSecondListActivityTest {
    /**
     * Used both to grant the permission and as the permissions argument of the results.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Before
    public void startTheApp() throws Exception {
        // As when the app runs: the splash starts the ad SDK, and the home page fills the categories.
        StartActivityTest.startTheApp();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private ARSecondListActivity openSports() {
        // The position extra picks the category; 7 is Sports, as the title check shows.
        return Robolectric.buildActivity(ARSecondListActivity.class, new Intent().putExtra("position", 7)).setup().get();
    }

    private static void tap(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_second);
        // The item must have a view holder, which the layout done by setup provides for the shown
        // positions.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void assertOpensDetails(Activity activity, String url) {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ARDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    @Test
    public void listShowsTheCategoryAndOpensAnImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        ARSecondListActivity activity = openSports();

        assertEquals("Sports", ((TextView) activity.findViewById(R.id.tv_second_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_second);
        assertEquals(2, list.getAdapter().getItemCount());
        ImageView image = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_second);
        // The thumbnail was loaded from the asset as a bitmap 120 px wide.
        assertEquals(120, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        tap(activity, 1);
        assertOpensDetails(activity, "sports/sports_2.png");
    }

    @Test
    public void cameraPermissionIsAskedForBeforeOpening() {
        ARSecondListActivity activity = openSports();
        ShadowActivity shadow = shadowOf(activity);

        tap(activity, 0);
        // 101 is the request code of the activity's permission request, and its results must come
        // back with it.
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // The prompt is recorded as a started activity; reading it here leaves the queue empty for
        // the checks below.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // Denied, but may be asked again: nothing opens.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(101, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadow.getNextStartedActivity());

        // Denied for good: the settings dialog shows.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        activity.onRequestPermissionsResult(101, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        // The settings dialog was started for a result under the same code, 101.
        assertEquals(101, shadow.getNextStartedActivityForResult().requestCode);
        // The same start is read as a plain intent, to see which activity it targets.
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());

        // Back from the settings: only a granted permission opens the image.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // The tapped position is remembered, so both this result and the grant below open the
        // first image.
        shadow.receiveResult(settings, Activity.RESULT_OK, null);
        assertOpensDetails(activity, "sports/sports_1.png");

        // Granted at the prompt.
        activity.onRequestPermissionsResult(101, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertOpensDetails(activity, "sports/sports_1.png");
    }
}
