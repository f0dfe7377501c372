/*
 * Swipe-to-delete for a RecyclerView through ItemTouchHelper: rows can be swiped left or right but
 * not dragged. While a row moves, onChildDraw paints a red strip with a delete icon in the
 * uncovered side. A finished swipe hands the adapter position to the registered SwipeListener, if
 * one is set.
 */
package app.quran2;

import com.pro.line.quran.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    private final ColorDrawable background;
    private final Drawable deleteIcon;
    private SwipeListener listener;

    public SwipeCallback(Context context) {
        // Zero drag flags turn off reordering, which fits onMove returning false.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        this.background = new ColorDrawable(Color.RED);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // This class does not change the adapter; the listener receives only the position.
        int position = viewHolder.getAdapterPosition();
        if (listener != null) {
            listener.onItemSwiped(position);
        }
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // super applies the row's translation first. The 20-pixel backgroundCornerOffset then lets
        // the strip reach a little past the row's moving edge.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        int backgroundCornerOffset = 20;

        // The icon is inset sideways by the same distance that centers it vertically: a 100-pixel
        // row with a 24-pixel icon gives 38, so the icon sits 38 pixels from the top and from the
        // near side.
        int iconMargin = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();

        // Right swipe: the strip runs from the row's left edge to dX plus 20. With dX 150 on a row
        // at left 0, the strip spans 0 to 170.
        if (dX > 0) { // Swiping to the right
            int iconLeft = itemView.getLeft() + iconMargin;
            int iconRight = itemView.getLeft() + iconMargin + deleteIcon.getIntrinsicWidth();
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX) + backgroundCornerOffset, itemView.getBottom());
        } else if (dX < 0) { // Swiping to the left
            int iconLeft = itemView.getRight() - iconMargin - deleteIcon.getIntrinsicWidth();
            int iconRight = itemView.getRight() - iconMargin;
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            // Left swipe mirrors this: with dX -150 and right 1000, the strip spans 830 to 1000.
            background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else {
            // At rest the strip gets empty bounds, so it paints nothing.
            background.setBounds(0, 0, 0, 0);
        }

        background.draw(c);
        deleteIcon.draw(c);
    }

    public interface SwipeListener {
        void onItemSwiped(int position);
    }

}
