/*
 * Adds equal gaps between the cells of a grid with spanCount columns. Each column takes a share of
 * the spacing on its left and right, so neighbouring columns always add up to one full spacing,
 * and every row after the first is pushed down by spacing.
 */
package list.sort;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  public final int spanCount;

  public final int spacing;

  public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
  }

  @Override public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent, RecyclerView.State state) {
    RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
    int position = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION; // item position
    // The column is found by modulo. For example, with spanCount 3 the item at position 4 is in
    // column 1.
    int column = position % spanCount; // item column

    // Worked example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
    // gets 10 and 10, and column 2 gets 20 and 0. Each inner gap adds up to 30. Integer division
    // can leave up to a pixel off when spacing is not a multiple of spanCount.
    outRect.left = column * spacing / spanCount;
    outRect.right = spacing - (column + 1) * spacing / spanCount;

    // Only rows below the first get a top gap.
    if (position >= spanCount) {
      outRect.top = spacing; // item top
    }
  }
}
