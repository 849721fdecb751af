/*
 * RecyclerView scroll listener for the search results. On each downward scroll it copies the
 * layout manager's item, first-visible and child counts into UsearchActivity, hides the soft
 * keyboard, and asks for more results once the last item is on screen and canLoadMore is set.
 */
package redgreen.entertainment.banglawaz;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

class SearchScrollListener extends RecyclerView.OnScrollListener {
    final UsearchActivity activity;

    SearchScrollListener(UsearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // Upward and purely horizontal scrolls do nothing.
        if(dy > 0 ) //check for scroll down
        {
            activity.totalCount = activity.layoutManager.getItemCount();
            activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
            activity.visibleCount = activity.layoutManager.getChildCount();

            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

            if (activity.canLoadMore)
            {
                // With 20 items, first visible 14 and 6 on screen, 14+6=20 ≥ 20 calls
                // loadMoreVideos; with first visible 10, 16 < 20 waits.
                if ( (activity.visibleCount+activity.pastVisibleCount) >= activity.totalCount)
                {
                    activity.loadMoreVideos();
                }
            }
        }
    }
}
