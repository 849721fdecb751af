/*
 * Click handler for one search row: it keeps the row's texts as captured at bind time and, on
 * click, hands them to the adapter's activity in uid, title, detail, thumb URL, duration order.
 */
package app.video.adapter;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final String durationText;
    final String uidText;
    final String titleText;
    final String thumbUrl;
    final String detailText;

    SearchClickListener(SearchAdapter adapter, String uid, String title, String detail, String thumbUrl, String duration) {
        this.adapter = adapter;
        this.uidText = uid;
        this.titleText = title;
        this.detailText = detail;
        this.thumbUrl = thumbUrl;
        this.durationText = duration;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.onVideoClicked(uidText, titleText, detailText, thumbUrl, durationText);
    }
}
