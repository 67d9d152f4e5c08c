/*
 * Draws a rounded block behind the selected tab title and slides it between titles as the pager
 * scrolls. The navigator supplies each title's bounds through onPositionDataProvide.
 * onPageScrolled stores the page and the scroll fraction that onDraw interpolates from.
 */
package cool.dingstock.running.ui.view.magicindicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import java.util.ArrayList;
import java.util.List;

/**
 * A rounded block behind the current title, lineHeight tall, inset by xOffset at the sides and
 * moved down by yOffset from the vertical centre; it slides along as the pager scrolls. With
 * several colours, title i gets colour i (the last one repeats).
 */
public class WrapBgIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<Rect> positions = new ArrayList<>();
    public Integer[] colors = new Integer[0];
    private int roundRadius;
    private int lineHeight;
    private int xOffset;
    private int yOffset;
    private int position;
    private float offset;

    public WrapBgIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the title bounds arrive. Both position and position + 1 are
        // clamped to the last title, so on the last page the block stays put.
        if (positions.isEmpty()) return;
        Rect cur = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        // Each edge blends linearly toward the next title. With cur at 0..100, next at 100..220,
        // offset 0.5 and xOffset 10, left is 60 and right is 150.
        float left = cur.left + (next.left - cur.left) * offset + xOffset;
        float right = cur.right + (next.right - cur.right) * offset - xOffset;
        // A lineHeight of 0 or less fills the whole height. The block is centred vertically and
        // then moved down by yOffset.
        float h = lineHeight > 0 ? lineHeight : getHeight();
        float top = (getHeight() - h) / 2f + yOffset;
        rect.set(left, top, right, top + h);
        // The colour follows the page index, not the scroll fraction, so it changes in a single
        // step.
        if (colors.length > 0) paint.setColor(colors[Math.min(position, colors.length - 1)]);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A selection that arrives mid-swipe is left to onPageScrolled. The block moves directly
        // only when the last scroll ended on a page boundary.
        if (offset == 0f) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getXOffset() {
        return xOffset;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }
}
