/*
 * RecyclerView decoration that gives every item the same inset on all four sides.
 */
package com.mivorio.dev706873.app789348;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts half the given spacing on every side of each item, so neighbours are the whole spacing apart.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;

    public SpacingDecoration(final Context context, final float spacingDp) {
        // The spacing is converted from dp to pixels, halved and truncated: 8dp at density 2.0
        // gives 16px, so 8px per side; 9dp at 1.5 gives 13.5px, which halves to 6. Outer edges get
        // only the half.
        this.halfSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                context.getResources().getDisplayMetrics()) / 2);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
