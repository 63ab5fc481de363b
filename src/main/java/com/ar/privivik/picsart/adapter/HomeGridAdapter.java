/*
 * Grid adapter that binds each category DataDTO to a cell, putting the item's image resource id
 * into iv_first and its title into tv_first.
 */
package com.ar.privivik.picsart.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.bean.SecondListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeGridAdapter extends BaseQuickAdapter<SecondListBean.DataDTO, BaseViewHolder> {
    public HomeGridAdapter(int layoutResId, @Nullable List<SecondListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SecondListBean.DataDTO item) {
        ImageView iv_first = helper.getView(R.id.iv_first);
        TextView tv_first = helper.getView(R.id.tv_first);
        // getImage is used as a drawable resource id, not as a path or url.
        iv_first.setImageResource(item.getImage());
        tv_first.setText(item.getTitle());
    }
}
