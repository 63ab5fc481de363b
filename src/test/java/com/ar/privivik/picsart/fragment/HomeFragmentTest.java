/*
 * Opens MainActivity and checks its home grid rv_first. The grid must have one cell per category
 * of Constant.allList, in a fixed order, with each category holding two items. Tapping a cell must
 * start ARSecondListActivity with the cell's index as the position extra.
 */
package com.ar.privivik.picsart.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ar.privivik.picsart.MainActivity;
import com.ar.privivik.picsart.R;
import com.ar.privivik.picsart.activity.ARSecondListActivity;
import com.ar.privivik.picsart.bean.SecondListBean;
import com.ar.privivik.picsart.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void gridShowsTheCategoriesAndOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_first);

        List<String> titles = new ArrayList<>();
        for (SecondListBean.DataDTO category : Constant.allList) {
            titles.add(category.getTitle());
            assertEquals(2, category.getList().size());
        }
        assertEquals(Arrays.asList("Animals", "Fruits", "General", "Mehndi", "Nature", "Properties", "Rangoli",
                "Sports", "Vehicles", "Flowers", "Birds", "Butterfly", "Cafe", "Christmas", "Cartoons", "Festivals"), titles);
        assertEquals(16, grid.getAdapter().getItemCount());

        // Only cells that are laid out have a holder, so position 4 must be visible after setup or
        // cell is null. Counting Animals as 0, position 4 is Nature.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(4);
        assertEquals("Nature", ((TextView) cell.itemView.findViewById(R.id.tv_first)).getText().toString());
        // A non-null drawable shows that the cell's image was bound.
        assertNotNull(((ImageView) cell.itemView.findViewById(R.id.iv_first)).getDrawable());

        cell.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ARSecondListActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from any real position.
        assertEquals(4, next.getIntExtra("position", -1));
    }
}
