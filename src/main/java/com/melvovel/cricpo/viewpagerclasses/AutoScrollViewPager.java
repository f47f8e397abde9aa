/*
 * Drives paging from a main-thread Handler: each run of scrollTask moves one page and posts itself
 * again after interval. startAutoScroll first removes any queued run, so one chain runs at a time.
 * A run that reaches the end without cycle, or finds no pages, posts nothing further. A touch-down
 * only removes the queued run. In both cases scrolling stays stopped until startAutoScroll is
 * called again.
 */
package com.melvovel.cricpo.viewpagerclasses;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that moves to the next page every interval. With cycle on it wraps from the last
 * page to the first, otherwise it stops there; a touch stops it when stopScrollWhenTouch is set.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * In milliseconds, the delay passed to postDelayed.
     */
    private long interval = 1500;
    private boolean cycle = false;
    private boolean stopScrollWhenTouch = true;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // A pager without an adapter counts as zero pages.
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            int next = getCurrentItem() + 1;
            if (next >= count) {
                // Example with 3 pages on page 2: next is 3, which is >= 3, so with cycle on it
                // wraps to 0 and with cycle off the chain ends here.
                if (!cycle || count == 0) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next, true);
            // interval is read on each repost, so setInterval changes the pace from the next page
            // onward.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps a repeated start from queuing a second chain that would double the
        // speed.
        stopAutoScroll();
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN stops scrolling, once per gesture. The event still goes to the
        // ViewPager, so manual swipes keep working.
        if (stopScrollWhenTouch && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }
}
