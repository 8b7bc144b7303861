/* Stand-in for RollViewPager (com.jude, not served by any registry): a ViewPager that moves to the next
   page every play delay (paused while touched or off the window), with the automatic page change
   animated over the given duration, and an optional hint view along the bottom edge showing the real
   page. With a LoopPagerAdapter it starts at the first real page in the middle of the repeats. */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private PagerAdapter adapter;
    private HintView hintView;
    private int playDelay;
    private boolean autoScrolling;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    autoScrolling = true;
                    viewPager.setCurrentItem(next, true);
                    autoScrolling = false;
                }
            }
            schedulePlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrentInHint();
            }
        });
    }

    /** Duration (ms) of the automatic page change; swipes by hand keep the pager's own speed. */
    public void setAnimationDurtion(final int duration) {
        Scroller scroller = new Scroller(getContext(), new DecelerateInterpolator()) {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int defaultDuration) {
                super.startScroll(startX, startY, dx, dy, autoScrolling ? duration : defaultDuration);
            }
        };
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Time (ms) each page stays before the next one comes. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedulePlay();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                startFromFirstPage();
            }
        });
        startFromFirstPage();
    }

    /** Replaces the hint view; null shows none. */
    public void setHintView(HintView hintView) {
        if (this.hintView != null) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView((View) hintView, lp);
            showCurrentInHint();
        }
    }

    private void startFromFirstPage() {
        if (adapter instanceof LoopPagerAdapter) {
            viewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        showCurrentInHint();
        schedulePlay();
    }

    private void showCurrentInHint() {
        if (hintView == null || adapter == null) {
            return;
        }
        int realCount = adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
        hintView.initView(realCount);
        if (realCount > 0) {
            hintView.setCurrent(viewPager.getCurrentItem() % realCount);
        }
    }

    private void schedulePlay() {
        removeCallbacks(playNext);
        if (playDelay > 0) {
            postDelayed(playNext, playDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(playNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedulePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
