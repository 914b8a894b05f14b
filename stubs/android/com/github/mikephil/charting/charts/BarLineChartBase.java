// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a View holding chart data and settings, drawing axes, labels and legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T data;
    /**
     * This stub keeps the description but never draws it, while MPAndroidChart draws an enabled
     * description's text in the bottom right corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    // Touch settings are kept as set; the stand-in draws the data statically.
    private boolean pinchZoom = false;
    private boolean doubleTapToZoom = true;
    private boolean scaleEnabled = true;
    private boolean dragDeceleration = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;

    private boolean drawGridBackground = false;
    private float extraLeftOffset = 0f;
    private float extraRightOffset = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Share of the entries drawn, from 0 to 1; animateX moves it. */
    protected float phaseX = 1f;

    // Visible ranges and the content area, worked out at each draw.
    protected float xMin, xMax, yMin, yMax;
    protected final RectF content = new RectF();

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat numberFormat = new DecimalFormat("###,###,##0.##");

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDeceleration = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** In dp. */
    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
        invalidate();
    }

    /** In dp. */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
        invalidate();
    }

    /** At most this many x units are shown, from the start of the x axis. */
    public void setVisibleXRangeMaximum(float range) {
        // This stub cannot scroll, so entries past this range are never shown. In MPAndroidChart
        // the range only limits zooming out, and the rest can be dragged into view.
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Draws the entries from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** True when the x axis runs up the side and values run across (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    /** Extra x room on each side of the data, e.g. half a bar. */
    protected abstract float xPadding();

    /** Bars grow from 0, so 0 must be on the value axis. */
    protected abstract boolean valueAxisFromZero();

    protected abstract void drawData(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Pixel position of a data point. */
    protected float[] toPixel(float x, float y) {
        float xShare = (x - xMin) / (xMax - xMin);
        float yShare = (y - yMin) / (yMax - yMin);
        if (isHorizontal()) {
            return new float[]{content.left + yShare * content.width(), content.bottom - xShare * content.height()};
        }
        return new float[]{content.left + xShare * content.width(), content.bottom - yShare * content.height()};
    }

    protected String formatNumber(float value) {
        return numberFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart shows its no-data text.
        if (data == null) return;
        computeRanges();

        // Centred labels sit half a step after their value; those past the end are dropped.
        float shift = xAxis.isCenterAxisLabelsEnabled() ? step(xAxis, xMin, xMax) / 2f : 0f;
        List<Float> xValues = new ArrayList<>();
        for (Float v : axisValues(xAxis, xMin, xMax)) {
            if (v + shift <= xMax + 1e-4f) xValues.add(v);
        }
        List<String> xLabels = new ArrayList<>();
        ValueFormatter formatter = xAxis.getValueFormatter();
        for (Float v : xValues) {
            xLabels.add(formatter != null ? formatter.getFormattedValue(v) : formatNumber(v));
        }
        List<Float> yValues = axisValues(axisLeft, yMin, yMax);

        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelSpace = 0f;
        boolean drawXLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (drawXLabels) {
            if (isHorizontal()) {
                for (String label : xLabels) xLabelSpace = Math.max(xLabelSpace, textPaint.measureText(label));
                xLabelSpace += dp(4);
            } else {
                xLabelSpace = textPaint.getTextSize() + dp(4);
            }
        }
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelSpace = 0f;
        boolean drawLeft = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean drawRight = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled();
        if (isHorizontal()) {
            yLabelSpace = textPaint.getTextSize() + dp(4);
        } else {
            for (Float v : yValues) yLabelSpace = Math.max(yLabelSpace, textPaint.measureText(formatNumber(v)));
            yLabelSpace += dp(4);
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        float legendSpace = legend.isEnabled() ? textPaint.getTextSize() + dp(8) : 0f;

        float left = getPaddingLeft() + dp(extraLeftOffset) + dp(4);
        float right = getWidth() - getPaddingRight() - dp(extraRightOffset) - dp(4);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - legendSpace - dp(4);
        // Only BOTTOM puts the x axis at the bottom here, and every other position draws it at the
        // top. MPAndroidChart also offers both-sided and inside placements.
        boolean xOnStart = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (isHorizontal()) {
            if (xOnStart) left += xLabelSpace; else right -= xLabelSpace;
            if (drawLeft) top += yLabelSpace;
            if (drawRight) bottom -= yLabelSpace;
        } else {
            if (xOnStart) bottom -= xLabelSpace; else top += xLabelSpace;
            if (drawLeft) left += yLabelSpace;
            if (drawRight) right -= yLabelSpace;
        }
        if (right <= left || bottom <= top) return;
        content.set(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.LTGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (Float v : xValues) drawLineAtX(canvas, v);
        }
        // Grid lines come from the left axis only in this stub. MPAndroidChart also draws the
        // right axis's grid lines when that axis and its grid are enabled.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (Float v : yValues) drawLineAtY(canvas, v);
        }

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        paint.setStrokeWidth(dp(1));

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            if (isHorizontal()) {
                float x = xOnStart ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            } else {
                float y = xOnStart ? content.bottom : content.top;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        drawValueAxisLine(canvas, axisLeft, true);
        drawValueAxisLine(canvas, axisRight, false);

        if (drawXLabels) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            for (int i = 0; i < xValues.size(); i++) {
                float v = xValues.get(i) + shift;
                float[] p = toPixel(v, yMin);
                String label = xLabels.get(i);
                if (isHorizontal()) {
                    textPaint.setTextAlign(xOnStart ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = xOnStart ? content.left - dp(2) : content.right + dp(2);
                    canvas.drawText(label, x, p[1] + textPaint.getTextSize() / 3f, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float y = xOnStart ? content.bottom + textPaint.getTextSize() + dp(2) : content.top - dp(4);
                    canvas.drawText(label, p[0], y, textPaint);
                }
            }
        }
        drawValueLabels(canvas, axisLeft, yValues, drawLeft, true);
        drawValueLabels(canvas, axisRight, yValues, drawRight, false);

        if (legend.isEnabled()) {
            textPaint.setTextSize(dp(legend.getTextSize()));
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = getPaddingLeft() + dp(4);
            float base = getHeight() - getPaddingBottom() - dp(4);
            float box = textPaint.getTextSize();
            for (IDataSet<? extends Entry> set : data.getDataSets()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(x, base - box, x + box, base, paint);
                x += box + dp(4);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, base, textPaint);
                x += textPaint.measureText(label) + dp(12);
            }
        }
    }

    private void computeRanges() {
        boolean empty = true;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) empty = false;
        }
        xMin = xAxis.hasAxisMinimum() ? xAxis.getAxisMinimum() : (empty ? 0f : data.getXMin()) - xPadding();
        xMax = xAxis.hasAxisMaximum() ? xAxis.getAxisMaximum() : (empty ? 0f : data.getXMax()) + xPadding();
        if (xMax - xMin > visibleXRangeMaximum) xMax = xMin + visibleXRangeMaximum;
        if (xMax <= xMin) xMax = xMin + 1f;
        yMin = empty ? 0f : data.getYMin();
        yMax = empty ? 0f : data.getYMax();
        if (valueAxisFromZero()) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
        }
        float space = (yMax - yMin) * 0.1f;
        if (space == 0f) space = 1f;
        if (!valueAxisFromZero() || yMin < 0f) yMin -= space;
        yMax += space;
    }

    /** Distance between two axis labels for the range. */
    private float step(AxisBase axis, float min, float max) {
        int count = Math.max(1, axis.getLabelCount());
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double first = raw / magnitude;
        double nice = first <= 1 ? 1 : first <= 2 ? 2 : first <= 5 ? 5 : 10;
        double interval = nice * magnitude;
        float granularity = axis.getGranularity();
        if (granularity > 0f) {
            interval = Math.max(granularity, Math.ceil(interval / granularity - 1e-6) * granularity);
        }
        return (float) interval;
    }

    /** The values within [min, max] that get a label: multiples of the step. */
    private List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        float interval = step(axis, min, max);
        if (!(interval > 0f) || Float.isInfinite(interval)) return values;
        double v = Math.ceil(min / interval - 1e-6) * interval;
        for (int i = 0; i < 1000 && v <= max + 1e-4; i++, v += interval) {
            values.add(Math.abs(v) < 1e-6 ? 0f : (float) v);
        }
        return values;
    }

    private void drawLineAtX(Canvas canvas, float x) {
        float[] p = toPixel(x, yMin);
        if (isHorizontal()) canvas.drawLine(content.left, p[1], content.right, p[1], paint);
        else canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
    }

    private void drawLineAtY(Canvas canvas, float y) {
        float[] p = toPixel(xMin, y);
        if (isHorizontal()) canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
        else canvas.drawLine(content.left, p[1], content.right, p[1], paint);
    }

    private void drawValueAxisLine(Canvas canvas, YAxis axis, boolean start) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
        paint.setColor(axis.getAxisLineColor());
        if (isHorizontal()) {
            float y = start ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        } else {
            float x = start ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawValueLabels(Canvas canvas, YAxis axis, List<Float> values, boolean draw, boolean start) {
        if (!draw) return;
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        for (Float v : values) {
            float[] p = toPixel(xMin, v);
            String label = formatNumber(v);
            if (isHorizontal()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                float y = start ? content.top - dp(4) : content.bottom + textPaint.getTextSize() + dp(2);
                canvas.drawText(label, p[0], y, textPaint);
            } else {
                textPaint.setTextAlign(start ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = start ? content.left - dp(2) : content.right + dp(2);
                canvas.drawText(label, x, p[1] + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }
}
