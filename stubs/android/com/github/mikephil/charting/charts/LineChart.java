// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): keeps its LineData and draws each set as a line through its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected boolean valueAxisFromZero() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : getData().getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getEntries());
            // Unlike the library's LineChart, which expects each set's entries already sorted by
            // x, this stub sorts a copy, so unsorted entries still give a line from left to right.
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    return Float.compare(a.getX(), b.getX());
                }
            });
            int shown = (int) Math.ceil(entries.size() * phaseX);
            List<float[]> points = new ArrayList<>();
            for (int i = 0; i < shown; i++) {
                points.add(toPixel(entries.get(i).getX(), entries.get(i).getY()));
            }
            if (points.isEmpty()) continue;

            Path path = new Path();
            path.moveTo(points.get(0)[0], points.get(0)[1]);
            for (int i = 1; i < points.size(); i++) {
                float[] a = points.get(i - 1);
                float[] b = points.get(i);
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (a[0] + b[0]) / 2f;
                    // Each curve's control points sit at the middle x of the two points, unlike
                    // the library's cubic mode, which shapes curves from a cubic intensity and the
                    // neighbouring points.
                    path.cubicTo(midX, a[1], midX, b[1], b[0], b[1]);
                } else {
                    path.lineTo(b[0], b[1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            textPaint.setTextSize(dp(9));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(set.getColor());
            for (int i = 0; i < points.size(); i++) {
                float[] p = points.get(i);
                if (radius > 0f) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(p[0], p[1], radius, paint);
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(p[0], p[1], radius / 2f, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatNumber(entries.get(i).getY()), p[0], p[1] - radius - dp(3), textPaint);
                }
            }
        }
    }
}
