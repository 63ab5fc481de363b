/*
 * Builds the home screen's category grid from bundled asset folders. Each time the view is
 * created, it empties the shared Constant.allList. Then, for each category name, it reads the
 * files in the asset folder of that name and appends one titled entry with an icon and a list of
 * "category/file" paths. A three-column RecyclerView shows that list. A tap opens
 * ARSecondListActivity with the tapped index as the "position" extra, so indexes follow the order
 * of the addList calls.
 */
package com.ar.privivik.picsart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.activity.ARSecondListActivity;
import com.ar.privivik.picsart.adapter.HomeGridAdapter;
import com.ar.privivik.picsart.bean.SecondListBean;
import com.ar.privivik.picsart.utils.Constant;
import com.ar.privivik.picsart.utils.StringUtils;
import com.ar.privivik.picsart.view.SpaceItemAr3Decoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiasuhuei321.loadingdialog.view.SizeUtils;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    private RecyclerView rvFirst;
    /**
     * Root view kept from onCreateView so onViewCreated can look up the grid inside it.
     */
    private View inflate;
    /**
     * Entry being built by the current addList call; setImage writes into it, so addList must
     * replace it before calling setImage.
     */
    private SecondListBean.DataDTO dataDTO;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_home, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is static and outlives this fragment, so clearing first stops categories from
        // being added again each time the view is recreated.
        Constant.allList.clear();
        addList("animals");
        addList("fruits");
        addList("general");
        addList("mehndi");
        addList("nature");
        addList("properties");
        addList("rangoli");
        addList("sports");
        addList("vehicles");

        // Grid order follows these calls, not the order of cases in setImage; moving a call
        // changes which position a tap sends.
        addList("flowers");
        addList("birds");
        addList("butterfly");
        addList("cafe");
        addList("christmas");
        addList("cartoons");
        addList("festivals");

        rvFirst = inflate.findViewById(R.id.rv_first);
        // The adapter is handed the shared list itself, so the grid shows exactly what the calls
        // above put into it.
        HomeGridAdapter adapter = new HomeGridAdapter(R.layout.item_home_grid, Constant.allList);
        // 12 dp converted to pixels for the spacing between grid cells.
        rvFirst.addItemDecoration(new SpaceItemAr3Decoration(SizeUtils.dip2px(getActivity(), 12.0F)));
        rvFirst.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvFirst.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index in Constant.allList, so the first category added, animals,
                // is 0 and fruits is 1.
                startActivity(new Intent(getActivity(), ARSecondListActivity.class).putExtra("position", position));
            }
        });
    }

    private void addList(String categoryName) {
        ArrayList<SecondListBean.DataDTO.ListDTO> listDTOS = new ArrayList<>();
        dataDTO = new SecondListBean.DataDTO();
        setImage(categoryName);
        try {
            // Names of the entries in the asset folder called categoryName, each turned into a
            // path relative to the assets root such as "animals/" plus the name.
            String[] list = getActivity().getAssets().list(categoryName);
            for (String s : list) {
                listDTOS.add(new SecondListBean.DataDTO.ListDTO(categoryName + "/" + s));
            }
            dataDTO.setList(listDTOS);
            // Added only after the whole listing succeeds; if listing throws, this category is
            // left out and every later category moves up one position.
            Constant.allList.add(dataDTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImage(String categoryName) {
        // Title comes from the category name passed through StringUtils.toUpperCaseFirst.
        dataDTO.setTitle(StringUtils.toUpperCaseFirst(categoryName));
        // Each of the sixteen names passed from onViewCreated has a case here; a name without one
        // gets no setImage call.
        switch (categoryName) {
            case "animals":
                dataDTO.setImage(R.mipmap.ic_animals);
                break;
            case "fruits":
                dataDTO.setImage(R.mipmap.ic_fruits);
                break;
            case "general":
                dataDTO.setImage(R.mipmap.ic_general);
                break;
            case "mehndi":
                dataDTO.setImage(R.mipmap.ic_mehndi);
                break;
            case "nature":
                dataDTO.setImage(R.mipmap.ic_nature);
                break;
            case "properties":
                dataDTO.setImage(R.mipmap.ic_properties);
                break;
            case "rangoli":
                dataDTO.setImage(R.mipmap.ic_rangoli);
                break;
            case "sports":
                dataDTO.setImage(R.mipmap.ic_sports);
                break;
            case "vehicles":
                dataDTO.setImage(R.mipmap.ic_vehicles);
                break;
            case "christmas":
                dataDTO.setImage(R.mipmap.ic_christmas);
                break;
            case "cartoons":
                dataDTO.setImage(R.mipmap.ic_cartoons);
                break;
            case "festivals":
                dataDTO.setImage(R.mipmap.ic_festivals);
                break;
            case "flowers":
                dataDTO.setImage(R.mipmap.ic_flowers);
                break;
            case "birds":
                dataDTO.setImage(R.mipmap.ic_birds);
                break;
            case "butterfly":
                dataDTO.setImage(R.mipmap.ic_butterfly);
                break;
            case "cafe":
                dataDTO.setImage(R.mipmap.ic_cafe);
                break;
        }
    }
}
