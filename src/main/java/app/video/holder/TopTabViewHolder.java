package app.video.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import redgreen.entertainment.banglawaz.R;

/**
 * Holds the row views for one top-tab item so binding avoids repeated lookups.
 */
public class TopTabViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public TextView titleView;
    public TextView uidView;
    public TextView durationView;
    public TextView detailView;
    public ImageView thumbView;
    public ImageView overflowView;
    public TextView todayViewCountView;
    public ImageView statusIconView;
    public TextView rankView;

    /**
     * Arguments are taken in this order and stored under matching fields; imageView becomes
     * thumbView.
     */
    public TopTabViewHolder(View rootView, TextView titleView, TextView uidView, TextView durationView, TextView detailView, ImageView imageView, ImageView overflowView, TextView todayViewCountView, TextView rankView) {
        super(rootView);
        this.titleView = titleView;
        this.uidView = uidView;
        this.durationView = durationView;
        this.detailView = detailView;
        this.thumbView = imageView;
        this.overflowView = overflowView;
        this.todayViewCountView = todayViewCountView;
        this.rankView = rankView;
        this.rootView = rootView;
    }

    /**
     * Finds each child by id in the inflated row and builds the holder; findViewById gives null
     * for an id the layout lacks, so the matching field would stay null and its setter would
     * throw.
     */
    public static TopTabViewHolder bind(View rootView) {
        ImageView imageView = rootView.findViewById(R.id.image);
        ImageView overflowView = rootView.findViewById(R.id.main_over_flow);
        TextView uidView = rootView.findViewById(R.id.userVideourl);
        TextView durationView = rootView.findViewById(R.id.duration);
        TextView titleView = rootView.findViewById(R.id.userVideoTitleTextView);
        TextView detailView = rootView.findViewById(R.id.videoDetail);
        TextView todayViewCountView = rootView.findViewById(R.id.today_view_count);
        // rankView is looked up and kept, but no setter here writes to it.
        TextView rankView = rootView.findViewById(R.id.view_rank);
        return new TopTabViewHolder(rootView, titleView, uidView, durationView, detailView, imageView, overflowView, todayViewCountView, rankView);
    }

    /**
     * Used by the adapter for the "Last ... views" line.
     */
    public void setTodayViewCount(final CharSequence str) {
        todayViewCountView.setText(str);
    }

    public void setTitle(CharSequence value) {
        titleView.setText(value);
    }

    public void setUid(CharSequence value) {
        uidView.setText(value);
    }

    public void setDetail(CharSequence value) {
        detailView.setText(value);
    }
}
