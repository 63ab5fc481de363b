/*
 * Builds a two-page tab screen: a pager holds a HomeFragment at index 0 and a MineFragment at
 * index 1, and the two tab buttons below it switch between them. In the code shown, the tab click
 * handlers are the only place the page changes after setup. Each handler sets the page and
 * restyles both tabs, so the selected tab shows its label, highlighted background and selected
 * icon. A bottom spacer view is sized from the system navigation bar height.
 */
package com.ar.privivik.picsart;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ar.privivik.picsart.adapter.MyFragmentPagerAdapter;
import com.ar.privivik.picsart.fragment.HomeFragment;
import com.ar.privivik.picsart.fragment.MineFragment;
import com.ar.privivik.picsart.utils.StatusUtil;
import com.ar.privivik.picsart.view.NoScrollViewPager;
import com.xiasuhuei321.loadingdialog.view.SizeUtils;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private NoScrollViewPager noScrollViewPager;
    private LinearLayout ll_home,ll_mine;
    private TextView tv_home,tv_mine;
    private ImageView iv_home,iv_mine;
    /**
     * The order of this list sets the page indices: home is 0 and mine is 1. The tab handlers
     * hard-code those indices, so reordering the list means changing the handlers too.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtil.setStatusBar(this,false,false);
        setContentView(R.layout.activity_main);
        noScrollViewPager = findViewById(R.id.viewpager);
        ll_home = findViewById(R.id.ll_home);
        ll_mine = findViewById(R.id.ll_mine);
        tv_home = findViewById(R.id.tv_home);
        tv_mine = findViewById(R.id.tv_mine);
        iv_home = findViewById(R.id.iv_home);
        iv_mine = findViewById(R.id.iv_mine);
        View view_home_bottom = findViewById(R.id.view_home_bottom);
        HomeFragment homeFragment = new HomeFragment();
        MineFragment mineFragment = new MineFragment();
        mFragments.add(homeFragment);
        mFragments.add(mineFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        noScrollViewPager.setAdapter(myFragmentPagerAdapter);
        noScrollViewPager.setCurrentItem(0);
        noScrollViewPager.setNoScroll(true);
        // With only two pages, a limit of 3 covers every page. Neither fragment falls outside the
        // retained range when the tabs are switched.
        noScrollViewPager.setOffscreenPageLimit(3);
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false jumps straight to the page with no scroll animation.
                noScrollViewPager.setCurrentItem(0,false);
                // Both tabs are set in full on every click, not just the one that changed. The
                // result never depends on which tab was selected before. GONE also removes the
                // hidden label's space from the layout.
                ll_home.setBackground(getDrawable(R.drawable.shape_main_bottom_select));
                ll_mine.setBackground(getDrawable(R.drawable.shape_main_bottom_noselect));
                tv_home.setVisibility(View.VISIBLE);
                tv_mine.setVisibility(View.GONE);
                iv_home.setImageResource(R.mipmap.ic_ar_home_selected);
                iv_mine.setImageResource(R.mipmap.ic_ar_mine_noselect);
            }
        });
        ll_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noScrollViewPager.setCurrentItem(1,false);
                ll_home.setBackground(getDrawable(R.drawable.shape_main_bottom_noselect));
                ll_mine.setBackground(getDrawable(R.drawable.shape_main_bottom_select));
                tv_home.setVisibility(View.GONE);
                tv_mine.setVisibility(View.VISIBLE);
                iv_home.setImageResource(R.mipmap.ic_ar_home_noselect);
                iv_mine.setImageResource(R.mipmap.ic_ar_mine_selected);
            }
        });
        ViewGroup.LayoutParams layoutParams = view_home_bottom.getLayoutParams();
        // The spacer gets the navigation bar height, converted from pixels to dip and back to
        // pixels through SizeUtils.
        layoutParams.height = SizeUtils.dip2px(this, SizeUtils.px2dip(this, getNavigationBarHeight()));
        view_home_bottom.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the framework dimension "navigation_bar_height" by name at runtime. getIdentifier
     * returns 0 when no such resource exists, so that case yields a height of 0. The value is the
     * resource's size in pixels; it does not check whether a bar is actually on screen.
     */
    public int getNavigationBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if(resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
