package app.video.adapter;

import android.view.View;

/**
 * Holds the row's strings from bind time, so a click forwards what that row showed even after the
 * holder is rebound.
 */
class TopTabClickListener implements View.OnClickListener {
    final TopTabAdapter adapter;
    final String titleText;
    final String uidText;
    final String publisherText;
    final String thumbUrl;
    final String viewText;
    final String durationText;

    TopTabClickListener(TopTabAdapter adapter, String uid, String title, String publisher, String thumbUrl, String view, String duration) {
        this.adapter = adapter;
        this.uidText = uid;
        this.titleText = title;
        this.publisherText = publisher;
        this.thumbUrl = thumbUrl;
        this.viewText = view;
        this.durationText = duration;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.onVideoClicked(uidText, titleText, publisherText, thumbUrl, viewText, durationText);
    }
}
