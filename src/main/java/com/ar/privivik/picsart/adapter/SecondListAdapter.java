/*
 * Grid adapter for the items of one category, whose url values are paths inside the app's assets.
 * Each cell's image is decoded from that asset synchronously whenever the cell is bound.
 */
package com.ar.privivik.picsart.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.bean.SecondListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SecondListAdapter extends BaseQuickAdapter<SecondListBean.DataDTO.ListDTO, BaseViewHolder> {
    public SecondListAdapter(int layoutResId, @Nullable List<SecondListBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SecondListBean.DataDTO.ListDTO item) {
        ImageView iv_second = helper.getView(R.id.iv_second);
        // mContext is inherited from BaseQuickAdapter. Decoding happens on the main thread on
        // every bind, with no cache.
        loadImageFromAssets(mContext,iv_second,item.getUrl());
    }

    /**
     * 从 Assets 文件夹中读取图片并显示到 ImageView 中
     *
     * @param context   上下文
     * @param imageView 要显示图片的 ImageView
     * @param assetsPath 图片在 Assets 文件夹中的相对路径，如 "images/example.jpg"
     */
    public static void loadImageFromAssets(Context context, ImageView imageView, String assetsPath) {
        try {
            // 获取 AssetManager
            AssetManager assetManager = context.getAssets();
            // 打开 InputStream
            InputStream inputStream = assetManager.open(assetsPath);
            // 解析图片数据为 Bitmap
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // When decodeStream cannot read the data it returns null, and the view then shows no
            // image.
            inputStream.close();
            // 显示 Bitmap 到 ImageView
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            // An IOException skips setImageBitmap, so a recycled cell keeps the image it showed
            // before.
            e.printStackTrace();
        }
    }
}
