package redgreen.entertainment.utility;

import androidx.viewpager.widget.ViewPager;

/**
 * The Home slider's page-change listener: a newly selected page may differ in height, so the
 * pager is measured again to wrap it.
 */
public class SliderPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ViewPager pager;

    public SliderPageChangeListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
