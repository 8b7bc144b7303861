/*
 * A ProgressBar subclass drawn as a ring: a background circle, then a progress arc that starts at
 * twelve o'clock and sweeps clockwise. In the middle it draws a right-pointing triangle when the
 * status is End, or two vertical bars when it is Starting. The constructor reads colors, stroke
 * widths and radius from XML attributes and builds the triangle path once from that radius.
 * onMeasure sizes any non-exact dimension to the circle plus stroke and padding. onDraw reuses one
 * Paint and resets its style and width for each shape, and setStatus swaps the center glyph by
 * forcing a redraw.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import io.dcloud.app.R;

public class CustomCircleProgress extends ProgressBar {

    /**
     * End draws the triangle and Starting draws the two bars; a new view starts at End.
     */
    public enum Status {
        End, Starting
    }

    private Status status = Status.End; //状态
    private Paint paint; //画笔
    private int progressColor = DEFAULT_PROGRESS_COLOR; //进度颜色
    /**
     * Field initializers run after the ProgressBar constructor, so toPx can already read display
     * metrics. These dp defaults become pixels and act as fallbacks for the attributes read below.
     */
    private int progressWidth = toPx(DEFAULT_ARC_WIDTH); //进度弧宽度
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR; //背景颜色
    private int circleStrokeWidth = toPx(DEFAULT_STROKE_WIDTH); //背景弧宽度
    private int radius = toPx(DEFAULT_RADIUS); //半径
    private int innerRadius;
    //启动按钮
    private Path path;

    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_PROGRESS_COLOR = 0xFFFF0000;
    private static final int DEFAULT_ARC_WIDTH = 2;
    private static final int DEFAULT_STROKE_WIDTH = 2;
    private static final int DEFAULT_RADIUS = 15;

    public CustomCircleProgress(Context context) {
        this(context, null);
    }
    public CustomCircleProgress(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomCircleProgress(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // With a null AttributeSet, as from the one-argument constructor, every getter below
        // returns its fallback.
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomCircleProgress);
        backgroundColor = a.getColor(R.styleable.CustomCircleProgress_ccp0_backgroundColor, DEFAULT_BACKGROUND_COLOR);
        progressColor = a.getColor(R.styleable.CustomCircleProgress_ccp1_progressColor, DEFAULT_PROGRESS_COLOR);
        // getDimension already returns pixels; the int cast drops the fraction.
        circleStrokeWidth = (int) a.getDimension(R.styleable.CustomCircleProgress_ccp3_strokeWidth, circleStrokeWidth);
        progressWidth = (int) a.getDimension(R.styleable.CustomCircleProgress_ccp2_progressWidth, progressWidth);
        radius = (int) a.getDimension(R.styleable.CustomCircleProgress_ccp4_radius, radius);
        a.recycle();
        //初始化画笔
        initPaint();
        //初始换路径
        path = new Path();
        //实际的半径
        innerRadius = radius;
        //三角形左侧顶点横坐标 (2r-√3/2*r)/2，再右移20%
        float length = (float) ((2 * radius - Math.sqrt(3) / 2 * radius) / 2);
        // Triangle geometry for r = 30 px: √3/2·r ≈ 25.98, so (60 − 25.98)/2 ≈ 17.01, moved right
        // 20% to ≈ 20.41. The tip is then at x ≈ 46.39 and y 30. The vertical edge spans y 15 to
        // 45, because innerRadius/2 uses integer division.
        length = (float) (length + length * 0.2);
        //左侧
        float x = length;
        float y = radius - innerRadius / 2;
        //右侧
        float x2 = (float) (length + Math.sqrt(3) / 2 * radius);
        float y2 = radius + innerRadius / 2;
        float y3 = radius;

        path.moveTo(x, y);
        path.lineTo(x, y2);
        path.lineTo(x2, y3);
        path.lineTo(x, y);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setDither(true); //防抖动
        paint.setStyle(Paint.Style.STROKE); //不填充
        paint.setStrokeCap(Paint.Cap.ROUND); //圆形边沿
    }

    /**
     * 测量控件大小，非精确模式时按半径和弧宽计算
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //宽高的测量模式
        int widthMode =  MeasureSpec.getMode(widthMeasureSpec);
        int heightMode =  MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize =  MeasureSpec.getSize(heightMeasureSpec);

        // The wider stroke sets the size because half of each stroke lies outside the radius. For
        // example, r = 30 px with strokes of 4 and 6 px gives 66 px plus padding.
        int progressStrokeWidth = Math.max(progressWidth, circleStrokeWidth);

        // Only EXACTLY specs are kept. wrap_content and other modes are replaced by the computed
        // size, and any AT_MOST limit is not consulted.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom() + radius * 2 + progressStrokeWidth,MeasureSpec.EXACTLY);
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec =MeasureSpec.makeMeasureSpec(getPaddingLeft() + getPaddingRight() + radius * 2 +progressStrokeWidth,MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shapes are drawn in a square of side 2r placed at the padding origin, so the circle's
        // center is (r, r).
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(circleStrokeWidth);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressWidth);
        // The progress share of a full turn: progress 25 of max 100 gives 90 degrees. The 1.0f
        // forces float division.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360; //所占的弧度比例
        canvas.drawArc(new RectF(0, 0, radius*2,radius*2),-90, sweepAngle, false, paint);
        //绘制根据状态提示
        if (status == Status.End) {
            // The shared paint switches to FILL for the solid triangle; the next frame's ring sets
            // STROKE again at its start.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPath(path, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(toPx(5));
            paint.setColor(Color.parseColor("#ffffff"));
            // The bars stand at one third and two thirds of the diameter and span the same range
            // vertically. With r = 30 they run at x 20 and 40, from y 20 to 40, using integer
            // division.
            canvas.drawLine(radius*2/3, radius*2/3, radius*2/3, radius*2*2/3, paint);
            canvas.drawLine(radius*2 - radius*2/3, radius*2/3, radius*2- radius*2/3, radius*2*2/3, paint);
        }
        canvas.restore();
    }

    /**
     * dp 2 px
     */
    protected int toPx(int dpVal) {
        // Converts dp to pixels for this display and truncates the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    protected int toSp(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // invalidate schedules onDraw, so the new glyph appears on the next frame.
        invalidate();
    }
}
