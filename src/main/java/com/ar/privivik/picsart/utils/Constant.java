/*
 * Holds app-wide static values: the privacy link, ad unit IDs, and the category list that
 * HomeFragment rebuilds and its grid reads.
 */
package com.ar.privivik.picsart.utils;

import com.ar.privivik.picsart.bean.SecondListBean;

import java.util.ArrayList;

public class Constant {
    public static String privacy = "https://privacy.example/privacy.html";
    /**
     * Shared mutable list; HomeFragment clears and refills it, and grid positions index into it.
     */
    public static ArrayList<SecondListBean.DataDTO> allList = new ArrayList<>();

    //广告
    public static final String adIdStart = "YOUR_AD_UNIT_ID_START";
    public static final String adIdUse = "YOUR_AD_UNIT_ID_USE";
    public static final String adIdSee = "YOUR_AD_UNIT_ID_SEE";
}
