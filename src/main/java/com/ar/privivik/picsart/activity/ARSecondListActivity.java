/*
 * Shows the items of one category from Constant.allList in a two-column grid and, when an item is
 * tapped, opens ARDetailsActivity with that item's url once camera permission is held. The
 * category comes from the "position" extra. The tapped url is kept in a field, so the three later
 * paths all send the same value: an immediate grant, the EasyPermissions grant callback, and the
 * return from the settings screen. A MaxSimpleAdManager is also created when the screen opens.
 */
package com.ar.privivik.picsart.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.ad_util.AdSimpleListener;
import com.ar.privivik.picsart.ad_util.MaxSimpleAdManager;
import com.ar.privivik.picsart.adapter.SecondListAdapter;
import com.ar.privivik.picsart.utils.Constant;
import com.ar.privivik.picsart.utils.StatusUtil;
import com.ar.privivik.picsart.utils.StringUtils;
import com.ar.privivik.picsart.view.SpaceItemArDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiasuhuei321.loadingdialog.view.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ARSecondListActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set by the item click just before checkPermission runs, then read by the permission
     * callbacks and onActivityResult; it stays empty until the first tap.
     */
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_second_list);
        StatusUtil.setStatusBar(this,false,false);

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_second_title);
        // Falls back to 0 when the extra is absent; an index outside Constant.allList would throw
        // at the get calls below.
        int categoryIndex = getIntent().getIntExtra("position", 0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(StringUtils.toUpperCaseFirst(Constant.allList.get(categoryIndex).getTitle()));
        RecyclerView rvSecond = findViewById(R.id.rv_second);
        SecondListAdapter secondListAdapter = new SecondListAdapter(R.layout.item_second_grid, Constant.allList.get(categoryIndex).getList());
        // 11 dp is converted to pixels for the current screen density before it is used as the
        // spacing.
        rvSecond.addItemDecoration(new SpaceItemArDecoration(SizeUtils.dip2px(this, 11)));
        rvSecond.setLayoutManager(new GridLayoutManager(this, 2));
        rvSecond.setAdapter(secondListAdapter);
        secondListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Looked up again from Constant.allList rather than from the adapter, so it relies
                // on the list still matching what the grid shows.
                url = Constant.allList.get(categoryIndex).getList().get(position).getUrl();
                checkPermission();
            }
        });

        // Both listener methods are empty, so the ad being shown or closed does not affect this
        // screen.
        new MaxSimpleAdManager(this, "YOUR_LIST_AD_UNIT_ID", new AdSimpleListener() {
            @Override
            public void adShow() {

            }

            @Override
            public void adClose() {

            }
        });

    }

    private void checkPermission() {
        // With the permission already held the details screen opens at once; otherwise the request
        // goes out under code 101 and its answer comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startActivity(new Intent(this, ARDetailsActivity.class).putExtra("url", url));
        } else {
            Log.e("666", "没有权限");
            EasyPermissions.requestPermissions(this, "AR Drawing Anime requires camera permission", 101, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startActivity(new Intent(this, ARDetailsActivity.class).putExtra("url", url));
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        List<String> needAskPerms = new ArrayList<>();
        needAskPerms.add(Manifest.permission.CAMERA);

        // Only a permanent denial leads to the settings dialog; after an ordinary denial nothing
        // happens, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, needAskPerms)) {
            // The dialog uses request code 101, so returning from the settings screen arrives in
            // onActivityResult below.
            new AppSettingsDialog
                    .Builder(this)
                    .setRationale("This feature requires camera permission. If you do not enable camera permission, you will not be able to use this feature.")
                    .setTitle("Permission Request")
                    .setPositiveButton("Go to Settings")
                    .setNegativeButton("Cancel")
                    .setRequestCode(101)
                    .build().show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The permission is checked again because returning from settings does not mean the user
        // granted it.
        if (requestCode == 101) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                startActivity(new Intent(this, ARDetailsActivity.class).putExtra("url", url));

            }
        }
    }
}
