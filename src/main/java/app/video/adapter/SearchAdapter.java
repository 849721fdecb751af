/*
 * RecyclerView adapter that shows video search results and narrows them by typed text.
 * visibleItems is the very list the caller passed in and is what the rows show; allResults is a
 * copy made at construction and is what the filter searches. SearchResultFilter rewrites
 * visibleItems in place and refreshes the view, and each bound row gets a SearchClickListener that
 * forwards that row's texts to the owning UsearchActivity.
 */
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
import com.koushikdutta.ion.builder.LoadBuilder;

import java.util.ArrayList;
import java.util.List;

import app.video.holder.VideoViewHolder;
import redgreen.entertainment.banglawaz.R;
import redgreen.entertainment.banglawaz.UsearchActivity;
import redgreen.entertainment.lib.VideoItem;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Set in onCreateViewHolder and then used by Ion when binding, so it holds the context of the
     * last parent that created a row.
     */
    private Context context;
    /* default */
    List<VideoItem> visibleItems;
    /* default */ ArrayList<VideoItem> allResults;
    /* default */ UsearchActivity activity;
    private final TypedValue typedValue = new TypedValue();
    private LayoutInflater inflater;

    /**
     * Because visibleItems is the caller's own list, filtering clears and refills that list, while
     * allResults keeps the full original set.
     */
    public SearchAdapter(List<VideoItem> itemList, UsearchActivity uSearchActivity) {
        this.visibleItems = itemList;
        this.allResults = new ArrayList<>(itemList);
        this.activity = uSearchActivity;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return visibleItems == null ? 0 : visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        return VideoViewHolder.bind(inflater.inflate(R.layout.list_item_user_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        final VideoItem videoItem = visibleItems.get(position);
        videoViewHolder.setTitle(videoItem.getTitle());
        videoViewHolder.setUid(videoItem.getUid());
        videoViewHolder.setDuration(videoItem.getDuration());
        // Joins publisher, publish time and view count with " . ", giving text of the form "Name .
        // time . 1200 views".
        videoViewHolder.setDetail(videoItem.getPublisherName() + " . " + videoItem.getPubTime() + " . " + videoItem.getViewCount() + " views");

        // Without a publisher name the joined line would show "null", so the description replaces
        // it.
        if (videoItem.getPublisherName() == null) {
            videoViewHolder.setDetail(videoItem.getDescription());
        }

        // These texts are read back from the views after the setters ran, so the click listener
        // receives exactly what the row displays.
        final String titleText = videoViewHolder.titleView.getText().toString();

        final String uidText = videoViewHolder.uidView.getText().toString();
        final String thumbUrl = videoItem.getThumbUrl();
        final String durationText = videoViewHolder.durationView.getText().toString();
        final String detailText = videoViewHolder.detailView.getText().toString();
        // Ion loads the thumbnail asynchronously, showing the loading drawable until the bitmap is
        // set into thumbView.
        LoadBuilder<Builders.Any.B> loader = Ion.with(context);
        Builders.Any.BF<?> request = loader.load(videoItem.getThumbUrl()).withBitmap();
        request.placeholder(R.drawable.loading);
        request.intoImageView(videoViewHolder.thumbView);
        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        videoViewHolder.rootView.setOnClickListener(new SearchClickListener(this, uidText, titleText, detailText, thumbUrl, durationText));
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter, but all of them read and write this adapter's lists.
        return new SearchResultFilter(this);
    }
}
