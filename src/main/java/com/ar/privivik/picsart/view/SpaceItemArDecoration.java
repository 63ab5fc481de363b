/*
 * Computes each cell's offsets from its column and from whether it sits in the first row.
 */
package com.ar.privivik.picsart.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for the two-column grid: the same space between cells and along the edges.
 */
public class SpaceItemArDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemArDecoration(int space) {
        this(space, 2);
    }

    protected SpaceItemArDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up the same width, so the columns stay equally wide.
        outRect.left = space - column * space / spanCount;
        // With space 30 and 3 columns, column 0 gets 30 left and 10 right, column 1 gets 20 and
        // 20, and column 2 gets 10 and 30. Every gap between cells then sums to 30.
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top offset; each row's bottom offset spaces it from the next
        // row.
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
