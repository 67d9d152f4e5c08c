/*
 * A vertical picker that draws the adapter's strings in rows around a middle row and scrolls them
 * by touch. A single float offset holds the scroll: drags change it directly, and flings run it
 * through an OverScroller that computeScroll steps. settle then snaps the offset to a whole row
 * and reports any new current item to the listeners. setCurrentItem moves the wheel without
 * telling anyone.
 */
package cool.dingstock.running.ui.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;
import cool.dingstock.running.R;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items in rows, the selected one in the middle row.
 * Dragging or flinging moves the rows; when they settle the middle item becomes the current
 * one and the listeners hear of it.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, int position);
    }

    public abstract static class Adapter {
        /**
         * The wheel this adapter is attached to, set by setAdapter, so that notifyDataSetChanged
         * can clamp the current item again.
         */
        private WheelView wheelView;

        public abstract int getItemCount();

        public abstract String getItem(int position);

        public void notifyDataSetChanged() {
            if (wheelView != null) wheelView.onDataChanged();
        }
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnItemSelectedListener> listeners = new ArrayList<>();
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private Adapter adapter;
    private int currentItem;
    /** Scroll distance in px; item i sits in the middle when offset == i * rowHeight. */
    private float offset;
    /** The centre row in the app's text colour, the others dimmed. */
    private final int centreColor;
    private final int sideColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        centreColor = context.getColor(R.color.text_1);
        sideColor = context.getColor(R.color.text_a40);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling, so the finger catches the wheel. Returning true
                // lets the detector see the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is how far the finger moved since the last event and is positive upward, so
                // moving up brings later items to the middle. The result is kept between 0 and
                // maxOffset.
                offset = clamp(offset + dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int max = (int) maxOffset();
                // The velocity is negated because a downward fling should lower the offset. The
                // end point is then rounded to a row and kept in range, so the fling stops on an
                // item.
                scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, 0, max);
                int target = Math.round(scroller.getFinalY() / rowHeight()) * (int) rowHeight();
                scroller.setFinalY(Math.max(0, Math.min(max, target)));
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.wheelView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.wheelView = this;
        onDataChanged();
    }

    public void addOnItemSelectedListener(OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        int count = count();
        // A position set before the data stays until the data comes (onDataChanged clamps it then).
        currentItem = Math.max(0, count == 0 ? position : Math.min(count - 1, position));
        // Stops any fling and jumps straight to the row.
        scroller.forceFinished(true);
        offset = currentItem * rowHeight();
        invalidate();
    }

    private void onDataChanged() {
        // Applies the current item again, which clamps it to the new count and recomputes the
        // offset.
        setCurrentItem(currentItem);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private float rowHeight() {
        // Before layout the height is 0, so the row height is taken from the text size: 32 px text
        // gives 76.8 px rows. The result is never below 1 px, so dividing by it is always
        // possible.
        float h = getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : paint.getTextSize() * 2.4f;
        return Math.max(1f, h);
    }

    private float maxOffset() {
        return Math.max(0, count() - 1) * rowHeight();
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(maxOffset(), value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows at the fallback row height (384 px for 32 px text) and lets the
        // parent's spec limit that.
        int wanted = (int) (paint.getTextSize() * 2.4f * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Row height depends on the view's height, so the offset is rebuilt to keep the current
        // item centred.
        offset = currentItem * rowHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // If the gesture ended in a fling, the scroller is still running and settle waits for
        // computeScroll; otherwise the wheel snaps now.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps parent views from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) settle();
        }
    }

    private void settle() {
        int count = count();
        if (count == 0) return;
        // Rounds to the nearest row: an offset of 250 with 100 px rows picks item 3 and snaps to
        // 300. Listeners, copied first so they may change the list, are told only of a real
        // change.
        int position = Math.max(0, Math.min(count - 1, Math.round(offset / rowHeight())));
        offset = position * rowHeight();
        invalidate();
        if (position != currentItem) {
            currentItem = position;
            for (OnItemSelectedListener l : new ArrayList<>(listeners)) l.onItemSelected(this, position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Draws only the rows near the visible band, plus one more on each side. A height of 500,
        // rows of 100 and an offset of 300 give items 0 to 6, clamped to the count.
        int first = Math.max(0, (int) ((offset - centerY) / row) - 1);
        int last = Math.min(count - 1, (int) ((offset + centerY) / row) + 1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = first; i <= last; i++) {
            float y = centerY + i * row - offset;
            float distance = Math.abs(y - centerY) / row;
            // A row within half a row of the centre gets the centre colour. The baseline is
            // shifted by half of ascent plus descent, so the glyphs centre on y.
            paint.setColor(distance < 0.5f ? centreColor : sideColor);
            String text = adapter.getItem(i);
            if (text != null) canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
