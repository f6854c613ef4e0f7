// Stand-in for the kankan wheel widget: a small working wheel picker.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Shows visibleItems item views around the current item, the current one in the middle and
 * marked; a vertical drag moves the current item by one for each item height dragged.
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : changedListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        for (int offset = -(visibleItems / 2); count > 0 && offset <= visibleItems / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) index = ((index % count) + count) % count;
            boolean outside = index < 0 || index >= count;
            View item = adapter.getItem(outside ? 0 : index, null, this);
            item.setVisibility(outside ? INVISIBLE : VISIBLE);
            item.setBackgroundColor(offset == 0 ? Color.LTGRAY : Color.TRANSPARENT);
            addView(item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * A drag here jumps whole items at once, one per item height dragged, and a fling does nothing
     * more, unlike the kankan widget, which scrolls its items smoothly and keeps spinning after a
     * fling; a drag of 2.5 item heights downward moves the current item back by 2.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemHeight = getChildCount() == 0 ? 0 : getChildAt(getChildCount() / 2).getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int steps = itemHeight == 0 ? 0 : (int) ((event.getY() - lastY) / itemHeight);
                if (steps != 0) {
                    lastY += steps * itemHeight;
                    setCurrentItem(currentItem - steps);
                }
                break;
        }
        return true;
    }
}
