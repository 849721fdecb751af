package app.video.adapter;

import android.view.View;

/**
 * Holds the row's strings from bind time, so a click forwards what that row showed even after the
 * holder is rebound.
 */
class SearchClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final String titleText;
    final String uidText;
    final String nameText;
    final String thumbUrl;
    final String detailText;

    SearchClickListener(SearchAdapter adapter, String uid, String name, String detail, String url, String title) {
        this.adapter = adapter;
        this.uidText = uid;
        this.nameText = name;
        this.detailText = detail;
        this.thumbUrl = url;
        this.titleText = title;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.setVideoDetails(uidText, nameText, detailText, thumbUrl, titleText);
    }
}
