/*
 * Draws only bars and their values, without the axes, grid, legend and description the library's
 * chart shows by default; with no data set it draws nothing, where the library shows a no-data
 * message.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for the chart library's horizontal bar chart: draws the entries it is given as bars from
 * the left edge, one row each, as long as their values against the largest, with the value at the
 * bar's end.
 */
public class HorizontalBarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        float most = 1f;
        for (BarEntry entry : entries) {
            most = Math.max(most, entry.getY());
        }
        float row = (float) getHeight() / entries.size();
        float textSize = Math.min(row * 0.6f, 14 * getResources().getDisplayMetrics().density);
        paint.setTextSize(textSize);
        float room = getWidth() - textSize * 3;
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float top = i * row + row * 0.15f;
            float bottom = (i + 1) * row - row * 0.15f;
            float end = room * entry.getY() / most;
            List<Integer> colors = set.getColors();
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawRect(0, top, end, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf((int) entry.getY()), end + textSize / 2, (top + bottom) / 2 + textSize / 3, paint);
        }
    }
}
