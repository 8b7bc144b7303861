package io.dcloud.H5D1FB38E.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Shutter button of the video recorder: a tap asks for a photo, holding it starts recording until
 * it is released or MAX_DURATION_MS has passed. While recording, an arc around the button shows
 * the elapsed share of the maximum length.
 */
public class RingView extends View {

    public interface RecordListener {
        void takePhoto();

        void startRecord();

        void stopRecord();
    }

    private static final int LONG_PRESS_MS = 500;
    private static final int MAX_DURATION_MS = 10000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float ringWidth;
    private RecordListener listener;
    private ValueAnimator animator;
    private boolean recording;
    // Set once the current press has turned into a recording, so its release takes no photo.
    private boolean longPressed;
    private float progress;

    private final Runnable startRecording = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            recording = true;
            if (listener != null) {
                listener.startRecord();
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(MAX_DURATION_MS);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only a recording that ran the full length is stopped from here.
                    stopRecording();
                }
            });
            animator.start();
        }
    };

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setColor(0x99FFFFFF);
        centerPaint.setColor(Color.WHITE);
        progressPaint.setColor(Color.parseColor("#FF6664"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
    }

    public void setOnRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                postDelayed(startRecording, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecording);
                if (recording) {
                    stopRecording();
                } else if (!longPressed && event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.takePhoto();
                }
                return true;
            default:
                return true;
        }
    }

    private void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
        if (listener != null) {
            listener.stopRecord();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(startRecording);
        // Cleared first so that cancelling the animator reports nothing.
        recording = false;
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // The centre shrinks while recording, leaving a wider ring for the progress arc.
        canvas.drawCircle(cx, cy, radius - ringWidth * (recording ? 2 : 1), centerPaint);
        if (progress > 0) {
            float half = ringWidth / 2;
            arcRect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
            canvas.drawArc(arcRect, -90, 360 * progress, false, progressPaint);
        }
    }
}
