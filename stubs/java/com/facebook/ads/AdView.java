/* Stand-in for the banner ad view (see AdSettings.java): an empty view of the banner's height. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Unlike the real AdView, loadAd fetches no ad; the view only takes the banner's height.
 */
public class AdView extends View implements Ad {
    private final AdSize size;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = loaded ? Math.round(size.heightDp * getResources().getDisplayMetrics().density) : 0;
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    public void loadAd() {
        loaded = true;
        requestLayout();
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
