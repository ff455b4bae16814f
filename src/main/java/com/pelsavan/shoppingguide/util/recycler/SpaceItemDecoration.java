package com.pelsavan.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces (5dp) around the cells of a goods grid, none around its first headers rows. type is the
 * list's kind; the app's one kind (10024) is the two-column goods grid.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int headers;

    public SpaceItemDecoration(Context context, int type, int headers) {
        // The cast truncates: 5dp at density 3 is 15px, and at density 2.75 is 13px.
        space = (int) (5 * context.getResources().getDisplayMetrics().density);
        this.headers = headers;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header positions get no space. So does a view with no adapter position (-1).
        if (parent.getChildAdapterPosition(view) >= headers) {
            // There is no bottom space; the next row's top space separates the rows.
            outRect.set(space, space, space, 0);
        }
    }
}
