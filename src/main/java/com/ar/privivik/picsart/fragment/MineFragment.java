/*
 * Wires up the profile screen's three tappable views. One opens ARGuideActivity, one opens
 * ARAboutUsActivity, and one sends the privacy link from Constant to whatever app handles viewing
 * that URL. Views are found in the root kept from onCreateView, which is the same view passed to
 * onViewCreated.
 */
package com.ar.privivik.picsart.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.activity.ARAboutUsActivity;
import com.ar.privivik.picsart.activity.ARGuideActivity;
import com.ar.privivik.picsart.utils.Constant;

public class MineFragment extends Fragment {
    /**
     * Root view returned by onCreateView, reused for the findViewById lookups below.
     */
    private View inflate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout ll_about = inflate.findViewById(R.id.ll_about);
        LinearLayout ll_yinsi = inflate.findViewById(R.id.ll_yinsi);
        ImageView img_guide = inflate.findViewById(R.id.iv_guide);
        img_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ARGuideActivity.class));
            }
        });
        ll_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Implicit view intent with no target class, so the system chooses an app able to
                // open the URI, typically a browser for an https link.
                intent.setAction("android.intent.action.VIEW");
                // Read at click time, so whatever value the static Constant.privacy holds when
                // tapped is what gets opened.
                Uri content_url = Uri.parse(Constant.privacy);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ARAboutUsActivity.class));
            }
        });
    }
}
