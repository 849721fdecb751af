/*
 * Holds the views of one video search row and offers setters for its texts. bind looks the views
 * up by id once after inflation, so the adapter fills rows through fields and setters instead of
 * searching the view tree on every bind.
 */
package app.video.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import redgreen.entertainment.banglawaz.R;

/**
 * The adapter reads titleView, uidView, durationView and detailView back after the setters run, to
 * hand their text to the click listener.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public TextView titleView;
    public TextView uidView;
    public TextView durationView;
    public TextView detailView;
    public ImageView thumbView;
    public ImageView overflowView;

    /**
     * imageView is stored as thumbView, the view Ion loads the thumbnail into.
     */
    public VideoViewHolder(View rootView, TextView titleView, TextView uidView, TextView durationView, TextView detailView, ImageView imageView, ImageView overflowView) {
        super(rootView);
        this.titleView = titleView;
        this.uidView = uidView;
        this.durationView = durationView;
        this.detailView = detailView;
        this.thumbView = imageView;
        this.overflowView = overflowView;
        this.rootView = rootView;
    }

    /**
     * Looks up each child by id once per inflated row; an id absent from the layout yields null
     * and makes its setter throw.
     */
    public static VideoViewHolder bind(View rootView) {
        ImageView imageView = rootView.findViewById(R.id.image);
        ImageView overflowView = rootView.findViewById(R.id.main_over_flow);
        TextView uidView = rootView.findViewById(R.id.userVideourl);
        TextView durationView = rootView.findViewById(R.id.duration);
        TextView titleView = rootView.findViewById(R.id.userVideoTitleTextView);
        TextView detailView = rootView.findViewById(R.id.videoDetail);
        return new VideoViewHolder(rootView, titleView, uidView, durationView, detailView, imageView, overflowView);
    }

    /**
     * Sets the text the adapter later reads back as the duration passed on click.
     */
    public void setDuration(CharSequence value) {
        durationView.setText(value);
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
