// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): keeps its BarData and draws the bars scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    /**
     * Places the bars of the data sets side by side: group i (the i-th entry of every set) starts
     * at fromX + i * (sets * (barWidth + barSpace) + groupSpace), with half the group space before
     * its first bar. The entries' x values are moved accordingly.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getData();
        // Without data this stub returns quietly, and it also groups a single data set.
        // MPAndroidChart throws in both cases.
        if (data == null) return;
        int sets = data.getDataSets().size();
        int groups = 0;
        for (IBarDataSet set : data.getDataSets()) groups = Math.max(groups, set.getEntries().size());
        float slot = data.getBarWidth() + barSpace;
        float groupWidth = sets * slot + groupSpace;
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < sets; j++) {
                IBarDataSet set = data.getDataSets().get(j);
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(start + j * slot + slot / 2f);
                }
            }
        }
        invalidate();
    }

    @Override
    protected float xPadding() {
        return getData() == null ? 0.5f : getData().getBarWidth() / 2f;
    }

    @Override
    protected boolean valueAxisFromZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        float half = data.getBarWidth() / 2f;
        RectF bar = new RectF();
        textPaint.setTextSize(dp(9));
        for (IBarDataSet set : data.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntries().size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntries().get(i);
                if (drawBarShadow) {
                    barRect(bar, e.getX() - half, e.getX() + half, yMin, yMax);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar, paint);
                }
                barRect(bar, e.getX() - half, e.getX() + half, 0f, e.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(bar, paint);
                if (set.isDrawValuesEnabled()) drawValue(canvas, bar, e.getY());
            }
        }
    }

    private void barRect(RectF out, float x1, float x2, float y1, float y2) {
        float[] a = toPixel(x1, y1);
        float[] b = toPixel(x2, y2);
        out.set(a[0], a[1], b[0], b[1]);
        out.sort();
    }

    private void drawValue(Canvas canvas, RectF bar, float value) {
        String text = formatNumber(value);
        // The value text colour is fixed by placement in this stub, while MPAndroidChart takes it
        // from the data set's value text colour.
        textPaint.setColor(drawValueAboveBar ? Color.DKGRAY : Color.WHITE);
        float gap = dp(3);
        if (isHorizontal()) {
            textPaint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = drawValueAboveBar ? bar.right + gap : bar.right - gap;
            canvas.drawText(text, x, bar.centerY() + textPaint.getTextSize() / 3f, textPaint);
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float y = drawValueAboveBar ? bar.top - gap : bar.top + textPaint.getTextSize() + gap;
            canvas.drawText(text, bar.centerX(), y, textPaint);
        }
    }
}
