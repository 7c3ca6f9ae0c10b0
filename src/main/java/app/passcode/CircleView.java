/*
 * Draws a filled anti-aliased circle in the current color, sized to the padded area; setColor
 * triggers a redraw.
 */
package app.passcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class CircleView extends View {
    public Paint paint;

    public int color;

    public CircleView(Context context) {
        super(context);

        color = Color.BLACK;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas cvs) {
        double x = 0.5 * (getWidth() - getPaddingLeft() - getPaddingRight());
        double y = 0.5 * (getHeight() - getPaddingTop() - getPaddingBottom());

        // Smaller half-extent of the padded area, so the circle fits: width 100 with padding 10
        // each side and height 60 give 40 and 30, radius 30.
        int radius = (int)Math.min(x, y);

        x = getPaddingLeft() + x;
        y = getPaddingTop() + y;

        paint.setColor(color);
        cvs.drawCircle((int)x, (int)y, radius, paint);
    }
}
