package app.video.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.builder.ImageViewBuilder;
import com.koushikdutta.ion.builder.ImageViewFutureBuilder;
import com.koushikdutta.ion.builder.LoadBuilder;

import java.util.ArrayList;
import java.util.List;

import app.video.holder.VideoViewHolder;
import redgreen.entertainment.banglawaz.R;
import redgreen.entertainment.banglawaz.UsearchActivity;
import redgreen.entertainment.lib.VideoItem;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Set in onCreateViewHolder and used by onBindViewHolder, which RecyclerView only calls after
     * a holder exists.
     */
    private Context appContext;
    /* default */
    List<VideoItem> visibleItems;
    /* default */ ArrayList<VideoItem> allResults;
    /* default */ UsearchActivity activity;
    private final TypedValue typedValue = new TypedValue();
    private LayoutInflater inflater;

    public SearchAdapter(List<VideoItem> itemList, UsearchActivity uSearchActivity) {
        this.visibleItems = itemList;
        this.allResults = new ArrayList<>(itemList);
        this.activity = uSearchActivity;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return visibleItems == null ? 0 : visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appContext = parent.getContext();
        inflater = LayoutInflater.from(appContext);
        return VideoViewHolder.bind(inflater.inflate(R.layout.list_item_user_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        final VideoItem videoList = visibleItems.get(position);
        videoViewHolder.setTitle(videoList.getTitle());
        videoViewHolder.setUid(videoList.getUid());
        videoViewHolder.setPublishTime(videoList.getDuration());
        videoViewHolder.setDetail(videoList.getPublisherName() + " . " + videoList.getPubTime() + " . " + videoList.getViewCount() + " views");

        // The joined detail is written first and replaced by the description when publisher name
        // is null.
        if (videoList.getPublisherName() == null) {
            videoViewHolder.setDetail(videoList.getDescription());
        }

        // The click values are read back from the views after the setters, so the listener gets
        // the displayed text.
        final String titleText = videoViewHolder.titleView.getText().toString();

        final String uidText = videoViewHolder.uidView.getText().toString();
        final String thumbUrl = videoList.getThumbUrl();
        final String viewText = videoViewHolder.publishTimeView.getText().toString();
        final String detailText = videoViewHolder.detailView.getText().toString();
        // Each bind starts a new request for the row's thumbnail URL, using the context stored in
        // onCreateViewHolder.
        LoadBuilder<Builders.Any.B> loader = Ion.with(appContext);
        loader.load(videoList.getThumbUrl());
        ImageViewBuilder request = ((Builders.Any.B) loader).withBitmap();
        request.placeholder(R.drawable.loading);
        ((ImageViewFutureBuilder) request).intoImageView(videoViewHolder.thumbView);
        // A new listener per bind replaces the one left on a recycled row.
        videoViewHolder.rootView.setOnClickListener(new SearchClickListener(this, uidText, titleText, detailText, thumbUrl, viewText));
    }

    @Override
    public Filter getFilter() {
        return new SearchResultFilter(this);
    }
}
