/*
 * Custom view that draws a 3x3 dot grid in a square sized by the view's shorter side. Touches that
 * pass close to a dot's centre add that cell once, in order. When the finger lifts, a pattern of
 * at least four cells is copied and passed to listener.onPatternComplete, and shorter ones are
 * dropped. toString turns cells into the digits 0 to 8 (row times 3 plus column), the text that
 * the lock screens hash and store under PREF.
 */
package com.security.mastercleanboost.lock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.core.modules.lock.widget.PatternDialog;

import java.util.ArrayList;
import java.util.List;

/** 3x3 pattern pad; a pattern of 4 cells or more goes to listener. */
public class LockPatternView extends View {
    public static final String PREF = "lock pattern";
    public PatternDialog.PatternListener listener;
    /**
     * Changed by touch events; the listener receives a copy, so clear() does not empty what it
     * holds.
     */
    public List<Cell> cells = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last touch point, used to draw the line that follows the finger from the last cell.
     */
    public float touchX, touchY;
    public boolean drawing;

    public static class Cell {
        public final int row, column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStrokeWidth(12);
    }

    /**
     * Example: cells (0,0),(1,1),(2,2) give "048". Each index is one digit, so the text length
     * equals the cell count.
     */
    public static String toString(List<Cell> list) {
        StringBuilder sb = new StringBuilder();
        for (Cell c : list) {
            sb.append(c.row * 3 + c.column);
        }
        return sb.toString();
    }

    public void clear() {
        this.cells.clear();
        invalidate();
    }

    public float step() {
        // Example: a view 300 wide and 450 high gives a step of 100, and the grid fills the
        // top-left 300 by 300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        this.touchX = e.getX();
        this.touchY = e.getY();
        float s = step();
        // The int cast truncates toward zero, so a touch at -50 would map to column 0; the >= 0
        // test below rules that out.
        int col = (int) (this.touchX / s), row = (int) (this.touchY / s);
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // The screen scrolls; a drag on the pattern draws instead.
            getParent().requestDisallowInterceptTouchEvent(true);
            this.cells.clear();
        }
        // True for down and move, false once the finger lifts, which is when the pattern is
        // judged.
        this.drawing = e.getAction() != MotionEvent.ACTION_UP;
        // A hit needs the touch within a third of a step of a dot's centre. Example with step 100:
        // a touch at (160,40) is column 1, row 0, about 14 from the centre at (150,50), so cell 1
        // is added unless already present. Dots passed over between hits are not filled in.
        if (this.touchX >= 0 && this.touchY >= 0 && row < 3 && col < 3
                && Math.hypot(this.touchX - (col + .5f) * s, this.touchY - (row + .5f) * s) < s / 3
                && !toString(this.cells).contains("" + (row * 3 + col))) {
            this.cells.add(new Cell(row, col));
        }
        if (!this.drawing) {
            // With no listener, even a long pattern is cleared rather than kept.
            if (this.cells.size() >= 4 && this.listener != null) {
                this.listener.onPatternComplete(new ArrayList<>(this.cells));
            } else {
                this.cells.clear();
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = step();
        this.paint.setColor(Color.GRAY);
        for (int i = 0; i < 9; i++) {
            // i % 3 gives the column and i / 3 the row, the same mapping toString uses.
            canvas.drawCircle((i % 3 + .5f) * s, (i / 3 + .5f) * s, s / 10, this.paint);
        }
        this.paint.setColor(0xFFFF9800);
        for (int i = 0; i < this.cells.size(); i++) {
            Cell c = this.cells.get(i);
            float x = (c.column + .5f) * s, y = (c.row + .5f) * s;
            canvas.drawCircle(x, y, s / 8, this.paint);
            boolean last = i == this.cells.size() - 1;
            // Each cell connects to the next one, and the last cell connects to the finger only
            // while drawing is still under way.
            if (!last || this.drawing) {
                Cell n = last ? null : this.cells.get(i + 1);
                canvas.drawLine(x, y, last ? this.touchX : (n.column + .5f) * s, last ? this.touchY : (n.row + .5f) * s, this.paint);
            }
        }
    }
}
