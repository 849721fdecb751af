/*
 * Click handler for one top-tab row: it keeps the texts captured at bind time, including the
 * view-count line, and on click passes them to the adapter's MainActivity in uid, title, detail,
 * thumb URL, duration, view-count order.
 */
package app.video.adapter;

import android.view.View;

class TopTabClickListener implements View.OnClickListener {
    final TopTabAdapter adapter;
    final String titleText;
    final String uidText;
    final String detailText;
    final String thumbUrl;
    final String durationText;
    final String viewCountText;

    TopTabClickListener(TopTabAdapter adapter, String uid, String title, String detail, String thumbUrl, String duration, String viewCount) {
        this.adapter = adapter;
        this.uidText = uid;
        this.titleText = title;
        this.detailText = detail;
        this.thumbUrl = thumbUrl;
        this.durationText = duration;
        this.viewCountText = viewCount;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.onVideoClicked(uidText, titleText, detailText, thumbUrl, durationText, viewCountText);
    }
}
