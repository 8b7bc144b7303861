/*
 * Draws a filled, optionally stroked rectangle (uniform or per-corner rounded) or an oval behind
 * its text, using colors and radii read from XML attributes. initAttributes builds the paints and,
 * for per-corner rectangles, the radii array. onSizeChanged and onMeasure rebuild the path for the
 * current size, and onDraw paints the shape before the text. Touch handling swaps in pressed
 * colors on press and restores the normal ones on release, with a color of 0 treated as not set
 * throughout.
 */
package io.dcloud.H5D1FB38E.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import io.dcloud.app.R;

/**
 * Any color field left at 0 is skipped when the paints are updated, so fully transparent black
 * cannot be chosen as a distinct color.
 */
public class ShapeTextView extends AppCompatTextView {

    private int solidColor = 0;// 填充颜色
    private int strokeColor = 0;// 边框颜色
    private int pressedSolidColor = 0;// 按下时填充颜色
    private int pressedStrokeColor = 0;// 按下时边框颜色
    private int strokeWidth = 0;// 边框宽度
    private int shapeType = 0;// 类型
    private int pressedTextColor = 0;// 按下时文字颜色
    private int normalTextColor = 0;// 默认文字颜色

    /**
     * A nonzero cornerRadius rounds all four corners equally and makes the per-corner values
     * unused.
     */
    float cornerRadius = 0.0F;
    float cornerTopLeft = 0.0F;
    float cornerTopRight = 0.0F;
    float cornerBottomRight = 0.0F;
    float cornerBottomLeft = 0.0F;

    private Paint fillPaint;// 填充区画笔
    private Paint strokePaint;// 边框区画笔
    // path of the rectangle with per-corner radii (used when no uniform radius is set)
    private Path shapePath;
    /**
     * Inset by strokeWidth on every side; a 100x40 view with stroke 2 gives bounds from (2,2) to
     * (98,38).
     */
    private final RectF bounds = new RectF();
    /**
     * Eight values in x,y pairs for top-left, top-right, bottom-right and bottom-left, the order
     * Path.addRoundRect expects.
     */
    float[] cornerRadii;

    public ShapeTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // Load the styled attributes and set their properties
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShapeTextView, 0, 0);

        // Each getter's second argument is the value used when the attribute is absent.
        solidColor = attributes.getInteger(R.styleable.ShapeTextView_stv01_solidColor, 0);
        strokeColor = attributes.getInteger(R.styleable.ShapeTextView_stv02_strokeColor, 0);
        pressedSolidColor = attributes.getInteger(R.styleable.ShapeTextView_stv03_pressedSolidColor, 0);
        pressedStrokeColor = attributes.getInteger(R.styleable.ShapeTextView_stv04_pressedStrokeColor, 0);
        pressedTextColor = attributes.getInteger(R.styleable.ShapeTextView_stv05_pressedTextColor, 0);
        normalTextColor = getCurrentTextColor();
        // Read as a plain integer rather than a dimension, so it is used as a pixel width as
        // given.
        strokeWidth = attributes.getInteger(R.styleable.ShapeTextView_stv06_strokeWidth, 0);
        cornerRadius = attributes.getDimension(R.styleable.ShapeTextView_stv00_cornerRadius, 0);
        cornerTopLeft = attributes.getDimension(R.styleable.ShapeTextView_stv07_cornerTopLeft, 0);
        cornerTopRight = attributes.getDimension(R.styleable.ShapeTextView_stv08_cornerTopRight, 0);
        cornerBottomRight = attributes.getDimension(R.styleable.ShapeTextView_stv09_cornerBottomRight, 0);
        cornerBottomLeft = attributes.getDimension(R.styleable.ShapeTextView_stv10_cornerBottomLeft, 0);
        shapeType = attributes.getInt(R.styleable.ShapeTextView_stv11_shapeType, 0);
        attributes.recycle();

        // A stroke paint exists only when both a stroke color and a positive width are set; later
        // code checks strokePaint for null.
        if (strokeColor != 0 && strokeWidth > 0) {
            strokePaint = new Paint();
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setAntiAlias(true);
        }
        fillPaint = new Paint();
        fillPaint.setColor(solidColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // The path exists only for an uniformly unrounded rectangle, which is exactly the case in
        // which onDraw draws it.
        if(cornerRadius == 0 && shapeType == 0) {
            shapePath = new Path();
            cornerRadii = new float[]{
                    cornerTopLeft,
                    cornerTopLeft,
                    cornerTopRight,
                    cornerTopRight,
                    cornerBottomRight,
                    cornerBottomRight,
                    cornerBottomLeft,
                    cornerBottomLeft
            };
        }
    }

    /*提供给外部使用的方法（设置颜色）*/
    public void setAllColor(int solidColor, int strokeColor, int textColor) {
        // The solid color field is stored even when 0, but a 0 leaves the fill paint's current
        // color unchanged.
        this.solidColor = solidColor;
        this.strokeColor = strokeColor;
        this.normalTextColor = textColor;
        if (this.solidColor != 0) {
            fillPaint.setColor(this.solidColor);
        }
        // A stroke cannot be added here, because only a paint created in initAttributes is
        // updated.
        if (strokePaint != null) {
            strokePaint.setColor(strokeColor);
        }
        setTextColor(textColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Computed from the current width and height; onSizeChanged repeats this with the new
        // size.
        bounds.set(
                strokeWidth,
                strokeWidth,
                getWidth() - strokeWidth,
                getHeight() - strokeWidth
        );

        // The path is rebuilt only for per-corner rectangles, so it follows the view's size.
        if(shapePath != null) {
            shapePath.reset();
            shapePath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(
                strokeWidth,
                strokeWidth,
                getWidth() - strokeWidth,
                getHeight() - strokeWidth
        );

        if(shapePath != null) {
            shapePath.reset();
            shapePath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on each draw, so the round-rect and oval branches always use the current
        // size.
        bounds.set(
                strokeWidth,
                strokeWidth,
                getWidth() - strokeWidth,
                getHeight() - strokeWidth
        );
        if (shapeType == 0) {// 矩形
            if(cornerRadius == 0) {
                canvas.drawPath(shapePath, fillPaint);
                if (strokePaint != null) {
                    canvas.drawPath(shapePath, strokePaint);
                }
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
                if (strokePaint != null) {
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                }
            }
        } else {// 椭圆
            canvas.drawOval(bounds, fillPaint);
            if (strokePaint != null) {
                canvas.drawOval(bounds, strokePaint);
            }
        }
        // Called last so the text is drawn on top of the shape.
        super.onDraw(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Views with no pressed colors skip this state handling entirely.
        if (pressedSolidColor != 0 || pressedStrokeColor != 0 || pressedTextColor !=0) {
            // ACTION_DOWN applies the pressed colors, ACTION_MOVE keeps them, and any other
            // action, such as up or cancel, restores the normal ones.
            if (event.getAction() != MotionEvent.ACTION_DOWN &&
                    event.getAction() != MotionEvent.ACTION_MOVE) {
                applyPressState(false);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                applyPressState(true);
            }
        }
        // Always passes the event on, so normal click handling still runs.
        return super.onTouchEvent(event);
    }

    private void applyPressState(boolean isPressed) {
        if (isPressed) {// 按下
            if (pressedSolidColor != 0) {
                fillPaint.setColor(pressedSolidColor);
            }
            if (strokePaint != null && pressedStrokeColor != 0) {
                strokePaint.setColor(pressedStrokeColor);
            }
            if (pressedTextColor != 0) {
                setTextColor(pressedTextColor);
            }
        } else {// 松开
            // Restoring the fill is skipped when solidColor is 0, so the pressed fill would remain
            // after release.
            if (solidColor != 0) {
                fillPaint.setColor(solidColor);
            }
            if (strokePaint != null) {
                strokePaint.setColor(strokeColor);
            }
            // Text color is restored only when a pressed text color was set, since otherwise it
            // was never changed.
            if (pressedTextColor != 0) {
                setTextColor(normalTextColor);
            }
        }
        invalidate();
    }
}
