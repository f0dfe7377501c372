package popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pro.line.quran.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup of items anchored below a view: the menus of the toolbars and rows (items with
 * icons, one under the other) and the one-line tooltips of the reader and tafsir rows. Choosing an
 * item dismisses the popup, then tells the listener; a touch outside dismisses it.
 */
public class ActionMenu {

    public interface OnItemClickListener {
        void onItemClick(ActionMenuItem item);
    }

    private final Context context;
    private final int orientation;
    private final List<ActionMenuItem> items = new ArrayList<>();
    private final PopupWindow window;

    private OnItemClickListener listener;
    private int backgroundColor, textColor, dividerColor;
    private boolean showDividers;

    /**
     * A tooltip: its items side by side.
     */
    public ActionMenu(Context context) {
        this(context, LinearLayout.HORIZONTAL);
    }

    /**
     * orientation is LinearLayout's: 0 lays the items side by side, 1 one under the other.
     */
    public ActionMenu(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        backgroundColor = 0xFFFFFFFF;
        textColor = 0xFF212121;
        dividerColor = 0xFFBDBDBD;
        window = new PopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.popupAnimation);
    }

    public void setColors(int backgroundColor, int textColor, int dividerColor) {
        setColors(backgroundColor, textColor, dividerColor, false);
    }

    /**
     * The text takes textColor; with showDividers a line of dividerColor parts the items.
     */
    public void setColors(int backgroundColor, int textColor, int dividerColor, boolean showDividers) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
        this.showDividers = showDividers;
    }

    public void addItem(ActionMenuItem item) {
        items.add(item);
    }

    public void addItems(ActionMenuItem... newItems) {
        for (ActionMenuItem item : newItems) {
            items.add(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The views are built again on every show, so colours and items set after the first show
     * apply to the next one.
     */
    public void show(View anchor) {
        window.setContentView(buildContent());
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(dp(8));
        background.setStroke(dp(1), dividerColor);
        window.setBackgroundDrawable(background);
        window.showAsDropDown(anchor);
    }

    /**
     * Shows the popup under anchor, or dismisses it when it is already showing.
     */
    public void toggle(View anchor) {
        if (window.isShowing()) {
            dismiss();
        } else {
            show(anchor);
        }
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    private View buildContent() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(orientation);
        int padding = dp(12);
        for (int i = 0; i < items.size(); i++) {
            ActionMenuItem item = items.get(i);
            if (i > 0 && showDividers) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                container.addView(divider, orientation == LinearLayout.VERTICAL
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1))
                        : new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            if (item.getIconRes() != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
                row.setCompoundDrawablePadding(padding);
            }
            row.setOnClickListener(v -> onItemClick(item));
            container.addView(row);
        }
        return container;
    }

    private void onItemClick(ActionMenuItem item) {
        dismiss();
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
