/*
 * Stand-in for the chart library's bar/line chart base: a View that draws what it is given in
 * onDraw: the y-axes (left, right) and the x-axis with labels from their formatters, grid and axis
 * lines, the data (the subclass's drawData) and the legend. g(axis) is the transformer of an axis
 * (1 left, 2 right). Touch, drag, zoom, borders, grid background, the marker and r0/s0 are stored
 * only: the stand-in neither animates nor highlights.
 */
package T0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import c1.f_2;
import c1.g_2;
import k.r1_2;

public abstract class a_2 extends View {
    static final int Y_LABELS = 6;
    static final int MAX_X_LABELS = 12;

    public long r0, s0;
    public V0.d_2 data;
    public final U0.b_2 description = new U0.b_2();
    public final U0.e legend = new U0.e();
    public final U0.h xAxis = new U0.h();
    public final U0.a_2 axisLeft = new U0.a_2();
    public final U0.a_2 axisRight = new U0.a_2();
    public final R0.a_2 animator = new R0.a_2();
    public final g_2 viewPort = new g_2();
    public final r1_2 leftTransformer = new r1_2(viewPort);
    public final r1_2 rightTransformer = new r1_2(viewPort);
    public boolean drawGridBackground, drawBorders, touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;
    public U0.g_2 marker;
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint();

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(f_2.c(10f));
        labelPaint.setColor(0xFF444444);
    }

    public U0.b_2 getDescription() { return description; }
    public U0.e getLegend() { return legend; }
    public U0.h getXAxis() { return xAxis; }
    public U0.a_2 getAxisLeft() { return axisLeft; }
    public U0.a_2 getAxisRight() { return axisRight; }
    public R0.a_2 getAnimator() { return animator; }
    public g_2 getViewPortHandler() { return viewPort; }
    public V0.d_2 getData() { return data; }
    public void setDrawGridBackground(boolean on) { drawGridBackground = on; }
    public void setDrawBorders(boolean on) { drawBorders = on; }
    public void setTouchEnabled(boolean on) { touchEnabled = on; }
    public void setDragEnabled(boolean on) { dragEnabled = on; }
    public void setScaleEnabled(boolean on) { scaleEnabled = on; }
    public void setPinchZoom(boolean on) { pinchZoom = on; }
    public void setMarker(U0.g_2 marker) { this.marker = marker; }

    public void setData(V0.d_2 data) {
        this.data = data;
        d();
    }

    // The data changed: recompute its ranges and redraw.
    public void d() {
        if (data != null) {
            data.a();
        }
        invalidate();
    }

    public r1_2 g(int axisDependency) {
        return axisDependency == 2 ? rightTransformer : leftTransformer;
    }

    // Whether the axis is drawn upside down: never here.
    public boolean i(int axisDependency) {
        return false;
    }

    // Room added at both ends of the x range (half a bar for bar charts).
    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        data.a();
        boolean any = data.c >= data.d;
        float xMin = xAxis.minSet ? xAxis.min : (any ? data.d : 0f) - xPadding();
        float xMax = xAxis.maxSet ? xAxis.max : (any ? data.c : 0f) + xPadding();
        if (!(xMax > xMin)) {
            xMax = xMin + 1f;
        }
        // An axis without sets of its own follows the other one.
        boolean left = data.e >= data.f;
        boolean right = data.g >= data.h;
        float[] leftRange = yRange(axisLeft, left ? data.e : data.g, left ? data.f : data.h);
        float[] rightRange = yRange(axisRight, right ? data.g : data.e, right ? data.h : data.f);

        float pad = f_2.c(4f);
        float text = labelPaint.getTextSize();
        RectF content = viewPort.b;
        content.set(pad, pad + text / 2f, getWidth() - pad, getHeight() - pad);
        content.left += widestLabel(axisLeft, leftRange);
        content.right -= widestLabel(axisRight, rightRange);
        if (xAxis.a && xAxis.t) {
            content.bottom -= text + pad;
        }
        if (legend.a) {
            content.bottom -= text + 2f * pad;
        }
        leftTransformer.setRanges(xMin, xMax, leftRange[0], leftRange[1]);
        rightTransformer.setRanges(xMin, xMax, rightRange[0], rightRange[1]);

        drawYAxis(canvas, axisLeft, leftRange, true);
        drawYAxis(canvas, axisRight, rightRange, false);
        drawXAxis(canvas, xMin, xMax);
        drawData(canvas);
        if (legend.a) {
            float x = pad;
            float y = getHeight() - pad;
            labelPaint.setTextAlign(Paint.Align.LEFT);
            for (V0.e_2 set : data.i) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.d());
                canvas.drawRect(x, y - text, x + text, y, linePaint);
                x += text + pad;
                canvas.drawText(set.label, x, y, labelPaint);
                x += labelPaint.measureText(set.label) + 3f * pad;
            }
        }
    }

    // min, max of a y-axis: its own fixed ends, else the data's with 10 % room above.
    private static float[] yRange(U0.a_2 axis, float max, float min) {
        if (max < min) {
            max = 0f;
            min = 0f;
        }
        if (axis.minSet) {
            min = axis.min;
        }
        max = axis.maxSet ? axis.max : max + (max - min) * 0.1f;
        if (!(max > min)) {
            max = min + 1f;
        }
        return new float[] {min, max};
    }

    private static float yValue(float[] range, int k) {
        return range[0] + k * (range[1] - range[0]) / (Y_LABELS - 1);
    }

    // Room the labels of a y-axis take beside the content.
    private float widestLabel(U0.a_2 axis, float[] range) {
        if (!axis.a || !axis.t) {
            return 0f;
        }
        float widest = 0f;
        for (int k = 0; k < Y_LABELS; k++) {
            widest = Math.max(widest, labelPaint.measureText(axis.f.getFormattedValue(yValue(range, k))));
        }
        return widest + f_2.c(4f);
    }

    private void drawYAxis(Canvas canvas, U0.a_2 axis, float[] range, boolean leftSide) {
        if (!axis.a) {
            return;
        }
        RectF content = viewPort.b;
        float x = leftSide ? content.left : content.right;
        float pad = f_2.c(4f);
        linePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int k = 0; k < Y_LABELS; k++) {
            float y = content.bottom - k * content.height() / (Y_LABELS - 1);
            if (axis.r) {
                linePaint.setColor(0xFFDDDDDD);
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axis.t) {
                canvas.drawText(axis.f.getFormattedValue(yValue(range, k)), leftSide ? x - pad : x + pad, y + labelPaint.getTextSize() / 3f, labelPaint);
            }
        }
        if (axis.s) {
            linePaint.setColor(0xFF888888);
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    // Labels every granularity step (doubled while there would be too many), centred between
    // steps when u is set; each label is the formatter's text for the step's start value.
    private void drawXAxis(Canvas canvas, float xMin, float xMax) {
        if (!xAxis.a) {
            return;
        }
        RectF content = viewPort.b;
        linePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float step = xAxis.p > 0f ? xAxis.p : 1f;
        while ((xMax - xMin) / step > MAX_X_LABELS) {
            step *= 2f;
        }
        float start = (float) Math.ceil(xMin / step) * step;
        for (int k = 0; ; k++) {
            float value = start + k * step;
            float[] at = {xAxis.u ? value + step / 2f : value, 0f};
            if (at[0] > xMax + step / 1000f) {
                break;
            }
            leftTransformer.d(at);
            if (xAxis.r) {
                linePaint.setColor(0xFFDDDDDD);
                canvas.drawLine(at[0], content.top, at[0], content.bottom, linePaint);
            }
            if (xAxis.t) {
                canvas.drawText(xAxis.f.getFormattedValue(value), at[0], content.bottom + f_2.c(4f) + labelPaint.getTextSize(), labelPaint);
            }
        }
        if (xAxis.s) {
            linePaint.setColor(0xFF888888);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
    }
}
