/*
 * Plays a sequence of drawable resources as the background of an ImageView by chaining delayed
 * posts on that view, each post showing one frame and posting the next. The two repeat-flag
 * constructors either loop or stop with onAnimationEnd after the last frame. The two
 * firstFrameDelay constructors loop forever and can insert a longer wait before each restart.
 * Playback starts inside the constructor, and pause only sets a flag that the next scheduled post
 * acts on, recording where to resume.
 */
package io.dcloud.H5D1FB38E.view;

import android.widget.ImageView;

/**
 * 逐帧动画
 *
 */
public class FrameAnimator {
    /**
     * These mark which scheduler a paused post belonged to, so resume restarts the same one; 0
     * means nothing is pending.
     */
    private static final int STATE_DURATIONS_ARRAY = 1;
    private static final int STATE_SINGLE_DURATION = 2;
    private static final int STATE_DURATIONS_LOOP = 3;
    private static final int STATE_SINGLE_LOOP = 4;

    private boolean repeat; // 是否重复播放动画
    private boolean finished; // 是否动画执行完成
    private int[] frameResources; // 帧序列数组
    private int frameDuration; // 每帧停留时间
    /**
     * Despite the name, this is the wait before frame 0 on each restart, not before the very first
     * frame, since finished starts false.
     */
    private int firstFrameDelay;
    private int[] frameDurations; // 每帧停留时间序列数组
    private int lastFrameIndex; // 最后一帧索引
    private AnimationCallback callback; // 动画回调接口
    private ImageView imageView; // 承载动画的view

    private boolean paused;
    /**
     * Set only by a post that fired while paused, and cleared to 0 after resume handles it.
     */
    private int pendingState;
    private int pendingIndex;


    public FrameAnimator(ImageView imageView, int[] frameResources, int frameDuration, boolean isRepeat) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDuration = frameDuration;
        lastFrameIndex = frameResources.length - 1;
        repeat = isRepeat;
        // Each frame waits frameDuration before it is shown, so frame 0 appears one duration after
        // construction.
        scheduleSingleFrameLoop(0);
    }


    /**
     * frameDurations is indexed by frame, so it needs at least as many entries as frameResources.
     */
    public FrameAnimator(ImageView imageView, int[] frameResources, int[] frameDurations, boolean isRepeat) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDurations = frameDurations;
        lastFrameIndex = frameResources.length - 1;
        repeat = isRepeat;
        scheduleArrayFrameLoop(0);
    }

    public FrameAnimator(ImageView imageView, int[] frameResources, int frameDuration, int  firstFrameDelay) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDuration = frameDuration;
        this.firstFrameDelay = firstFrameDelay;
        lastFrameIndex = frameResources.length - 1;
        scheduleSingleFrame(0);
    }

    public FrameAnimator(ImageView imageView, int[] frameResources, int[] frameDurations, int firstFrameDelay) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDurations = frameDurations;
        this.firstFrameDelay = firstFrameDelay;
        lastFrameIndex = frameResources.length - 1;
        scheduleArrayFrame(0);
    }

    /**
     * The delay is chosen when the post is made; for frames of 3 with durations {100,200,300} and
     * firstFrameDelay 500, the frames show at 100, 300 and 600 ms, then frame 0 again at 1100 ms.
     */
    private void scheduleArrayFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A paused post draws nothing and schedules nothing, which ends the chain until
                // resume reposts this index.
                if(paused){
                    pendingState = STATE_DURATIONS_ARRAY;
                    pendingIndex = index;
                    return;
                }
                finished = false;
                if (index == 0 && callback != null) callback.onAnimationStart();
                imageView.setBackgroundResource(frameResources[index]);
                if (index == lastFrameIndex) {
                    if (callback != null) callback.onAnimationRepeat();
                    // Setting finished before rescheduling frame 0 is what makes that call pick
                    // firstFrameDelay as its delay.
                    finished = true;
                    scheduleArrayFrame(0);
                } else {
                    scheduleArrayFrame(index + 1);
                }
            }
        }, finished && firstFrameDelay > 0 ? firstFrameDelay : frameDurations[index]);
    }

    /**
     * Same cycle as the array version, with one fixed duration per frame and firstFrameDelay
     * before each restart when it is positive.
     */
    private void scheduleSingleFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(paused){
                    if(paused){
                        pendingState = STATE_SINGLE_DURATION;
                        pendingIndex = index;
                    }
                    return;
                } else{
                    finished = false;
                }
                if (index == 0 && callback != null) callback.onAnimationStart();
                imageView.setBackgroundResource(frameResources[index]);
                if (index == lastFrameIndex) {
                    if (callback != null) callback.onAnimationRepeat();
                    finished = true;
                    scheduleSingleFrame(0);
                } else {
                    scheduleSingleFrame(index + 1);
                }
            }
        }, finished && firstFrameDelay > 0 ? firstFrameDelay : frameDuration);
    }

    /**
     * The loop variants never use finished or firstFrameDelay, and they report pauses through
     * onAnimationPause.
     */
    private void scheduleArrayFrameLoop(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(paused){
                    if(paused){
                        pendingState = STATE_DURATIONS_LOOP;
                        pendingIndex = index;
                        if(callback != null){
                            callback.onAnimationPause();
                        }
                    }
                    return;
                }
                if (index == 0 && callback != null) callback.onAnimationStart();
                imageView.setBackgroundResource(frameResources[index]);
                if (index == lastFrameIndex) {
                    if (repeat) {
                        if (callback != null) callback.onAnimationRepeat();
                        scheduleArrayFrameLoop(0);
                    }
                    else {
                        // With repeat off, the chain stops here and the last frame stays as the
                        // background.
                        if (callback != null) callback.onAnimationEnd();
                    }
                } else {
                    scheduleArrayFrameLoop(index + 1);
                }
            }
        }, frameDurations[index]);
    }

    /**
     * Same as the array loop, with frameDuration used before every frame.
     */
    private void scheduleSingleFrameLoop(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(paused){
                    if(paused){
                        pendingState = STATE_SINGLE_LOOP;
                        pendingIndex = index;
                        if(callback != null){
                            callback.onAnimationPause();
                        }
                    }
                    return;
                }
                if (index == 0 && callback != null) callback.onAnimationStart();
                imageView.setBackgroundResource(frameResources[index]);
                if (index == lastFrameIndex) {
                    if (repeat) {
                        if (callback != null) callback.onAnimationRepeat();
                        scheduleSingleFrameLoop(0);
                    }
                    else {
                        if (callback != null) callback.onAnimationEnd();
                    }
                } else {
                    scheduleSingleFrameLoop(index + 1);
                }
            }
        }, frameDuration);
    }

    /**
     * The first frame is posted with a delay, so a listener set right after construction still
     * receives onAnimationStart.
     */
    public void setListener(AnimationCallback callback) {
        this.callback = callback;
    }

    public void pause(){
        markPaused();
    }

    /**
     * Does not cancel the post already queued; that post notices the flag when it runs.
     */
    public void markPaused(){
        this.paused = true;
    }
    public boolean isPaused(){
        return paused;
    }

    /**
     * If resume comes before the queued post has run, pendingState is still 0, no case matches,
     * and the queued post simply continues the chain.
     */
    public void resume(){
        if(!paused)
            return;

        paused = false;
        // The pending frame is reposted with its normal delay, so playback resumes at the frame
        // where it stopped rather than the next one.
        switch (pendingState) {
            case STATE_DURATIONS_ARRAY:
                scheduleArrayFrame(pendingIndex);
                break;
            case STATE_SINGLE_DURATION:
                scheduleSingleFrame(pendingIndex);
                break;
            case STATE_DURATIONS_LOOP:
                scheduleArrayFrameLoop(pendingIndex);
                break;
            case STATE_SINGLE_LOOP:
                scheduleSingleFrameLoop(pendingIndex);
                break;
        }
        pendingState = 0;
    }

    public interface AnimationCallback {
        void onAnimationStart(); // 动画开始时
        void onAnimationEnd(); // 动画结束时
        void onAnimationRepeat(); // 动画重复开始
        void onAnimationPause(); // 动画暂停时
    }
}
