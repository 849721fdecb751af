package redgreen.entertainment.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height wraps its tallest page, and which moves to the next page every interval
 * while auto-scroll runs, going back to the first page after the last.
 */
public class WrapContentViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, interval);
        }
    };
    private long interval = 5000;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the pager add its pages; the second takes the tallest one's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Starts auto-scroll, with the first move after delayMillis. */
    public void startAutoScroll(int delayMillis) {
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, delayMillis);
    }

    /** Starts auto-scroll, with the first move after one interval. */
    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scroll);
    }
}
