/*
 * Reserves a gap of the given height after each item in getItemOffsets and paints a solid line
 * into that gap in onDraw. The orientation value picks between the two layouts, and both methods
 * must use the same branch so the line lands in the space that was reserved.
 */
package com.bx.otolaryngologywyp.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour after each item: LinearLayoutManager.HORIZONTAL draws a
 * horizontal line under each row, with optional left and right insets; otherwise a vertical line
 * right of each item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared only with LinearLayoutManager.HORIZONTAL; any other value selects the vertical-line
     * mode.
     */
    private final int orientation;
    /**
     * The thickness in pixels of both the reserved gap and the painted line.
     */
    private final int height;
    /**
     * Inset from the parent's left padding; only the HORIZONTAL branch uses it.
     */
    private final int left;
    private final int right;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        // Delegates with zero insets, so the line spans the parent's full padded width.
        this(context, orientation, height, color, 0, 0);
    }

    public RecycleViewDivider(Context context, int orientation, int height, int color, int left, int right) {
        this.orientation = orientation;
        this.height = height;
        this.left = left;
        this.right = right;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Adds height pixels below each item, so the line drawn under the row does not overlap
            // the content of the next row.
            outRect.set(0, 0, 0, height);
        } else {
            // Adds the gap to the right of each item instead.
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so lines are painted for the items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // For example, with a parent 1080 px wide, no padding, left 32 and right 16, the
                // line runs from x 32 to 1048, from the child's bottom down by height.
                c.drawRect(parent.getPaddingLeft() + left, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - right, child.getBottom() + height, paint);
            } else {
                // The vertical line spans the child's own top to bottom and ignores the insets.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom(), paint);
            }
        }
    }
}
