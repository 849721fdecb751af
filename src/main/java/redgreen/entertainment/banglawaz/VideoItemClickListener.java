/*
 * Click listener for a video card's image that hands the fragment's stored video fields to
 * MainActivity.onVideoClicked.
 */
package redgreen.entertainment.banglawaz;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener
{
    final VideoItemFragment fragment;

    VideoItemClickListener(VideoItemFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // The cast requires the fragment to be hosted by MainActivity.
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.onVideoClicked(fragment.url,fragment.title,fragment.detailText,fragment.imageUrl,fragment.duration,fragment.todayViewCount);
    }
}
