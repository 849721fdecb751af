/*
 * RecyclerView adapter for the top-tab video list, with text filtering. tabs is the list passed in
 * and the one shown; allResults is a copy taken at construction and searched by TopTabFilter,
 * which refills tabs in place. Each bound row loads its thumbnail with Ion and gets a
 * TopTabClickListener that passes the row's texts, including its view-count line, to MainActivity.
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.video.holder.TopTabViewHolder;
import redgreen.entertainment.banglawaz.MainActivity;
import redgreen.entertainment.banglawaz.R;
import redgreen.entertainment.data.TopTab;

public class TopTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Assigned when a row is created and used by Ion during binding.
     */
    private Context context;
    /* default */ List<TopTab> tabs;
    /* default */ ArrayList<TopTab> allResults;
    /* default */ MainActivity activity;

    private final TypedValue typedValue = new TypedValue();

    private LayoutInflater inflater;

    /**
     * tabs aliases the caller's list, so filtering changes that list; allResults keeps the full
     * set for later searches.
     */
    public TopTabAdapter(List<TopTab> itemList, MainActivity mainActivity) {
        this.tabs = itemList;
        this.allResults = new ArrayList<>(itemList);
        this.activity = mainActivity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself.
        return TopTabViewHolder.bind(inflater.inflate(R.layout.small_list_item_user_video_main, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        TopTabViewHolder tabViewHolder = (TopTabViewHolder) viewHolder;
        final TopTab topTab = tabs.get(position);
        tabViewHolder.setTitle(topTab.getuTitle());
        tabViewHolder.setUid(topTab.getUid());
        // Builds "publisher . time . Total views N" from the tab's fields.
        tabViewHolder.setDetail(topTab.getPublisherName() + " . " + topTab.getPubTime() + " . " + "Total views " + topTab.getTotalViewCount());
        // Formats the last-period count with US grouping, so 1234567 becomes "1,234,567" in "Last
        // X views 1,234,567".
        tabViewHolder.setTodayViewCount("Last " + topTab.getCountDuration() + " views " + NumberFormat.getNumberInstance(Locale.US).format(topTab.getLastViewCount()));

        // Reading the texts back from the views gives the listener the same strings the row
        // displays.
        final String titleText = tabViewHolder.titleView.getText().toString();
        final String uidText = tabViewHolder.uidView.getText().toString();
        final String thumbUrl = topTab.getThumbUrl();
        final String durationText = tabViewHolder.durationView.getText().toString();
        final String detailText = tabViewHolder.detailView.getText().toString();
        final String viewCountText = tabViewHolder.todayViewCountView.getText().toString();

        // Ion fetches the thumbnail off the UI thread, showing the loading drawable until the
        // bitmap is ready.
        LoadBuilder<Builders.Any.B> loader = Ion.with(context);
        Builders.Any.BF<?> request = loader.load(topTab.getThumbUrl()).withBitmap();
        request.placeholder(R.drawable.loading);
        request.intoImageView(tabViewHolder.thumbView);
        // A fresh listener on every bind keeps a recycled row tied to the tab it now shows.
        tabViewHolder.rootView.setOnClickListener(new TopTabClickListener(this, uidText, titleText, detailText, thumbUrl, durationText, viewCountText));
    }

    @Override
    public Filter getFilter() {
        // A new filter per call; every one works on this adapter's lists.
        return new TopTabFilter(this);
    }
}
