/*
 * Draws a list of strings as a vertical picker. onDraw places each item one itemHeight away from
 * the selected one, around the view's centre. onTouchEvent turns drag distance into a new
 * selection plus a partial offset. Both rely on selectedIndex and offset, and setItems and
 * setSelection clamp the index into the list.
 */
package com.peldetro.rent.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker that draws its items as text lines with the selected one in the middle; dragging moves the
 * selection one item per line height.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each row is 40dp, so five visible rows give a preferred height of 200dp plus padding.
     */
    private final float itemHeight;
    private float downY;
    private int downIndex;
    /**
     * The pixel shift of the rows during a drag. It stays within half an item, so the row nearest
     * the centre is always the selected one. It goes back to 0 when the gesture ends.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        setSelection(selectedIndex);
    }

    public void setSelection(int position) {
        // An empty list gives min(position, -1) = -1 and then 0, so selectedIndex is 0 even when
        // there are no items.
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selectedIndex) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent (ascent is negative) puts the text's
            // vertical centre on y.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = selectedIndex;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Dragging down (dy > 0) picks a lower index. With itemHeight 40 and dy 50,
                // round(1.25) = 1, so the selection becomes downIndex − 1 and offset = 50 − 40 =
                // 10. At the end of the list the index cannot move, so offset is 50 clamped to 20.
                setSelection(downIndex - Math.round(dy / itemHeight));
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dy - (downIndex - selectedIndex) * itemHeight));
                break;
            default:
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
