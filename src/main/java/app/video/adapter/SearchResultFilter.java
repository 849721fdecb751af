/*
 * Narrows the search adapter's rows by a text constraint: performFiltering builds a matching list
 * from allResults, and publishResults copies it into visibleItems and asks the adapter to redraw.
 */
package app.video.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import redgreen.entertainment.lib.VideoItem;

/* default */ class SearchResultFilter extends Filter {
    final SearchAdapter adapter;

    SearchResultFilter(final SearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        List<VideoItem> returnList = new ArrayList<>();

        // Spaces are stripped from the constraint, and each text is stripped and upper-cased too,
        // so "my song" matches a title "MySong".
        final CharSequence charSequence = constraint.toString().replaceAll(" ", "");
        if (charSequence != null && charSequence.length() != 0) {
            for (VideoItem videoItem : adapter.allResults) {
                // The description is checked only when the title fails, so an item is added at
                // most once.
                if (videoItem.getTitle().replaceAll(" ", "").toUpperCase().contains(charSequence.toString().toUpperCase())) {
                    returnList.add(videoItem);
                } else if (videoItem.getDescription().replaceAll(" ", "").toUpperCase().contains(charSequence.toString().toUpperCase())) {
                    returnList.add(videoItem);
                }
            }
        } else {
            // An empty constraint after stripping spaces restores every result.
            returnList.clear();
            returnList.addAll(adapter.allResults);
        }
        filterResults.values = returnList;
        filterResults.count = returnList.size();
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.visibleItems.clear();
        // visibleItems is cleared first, so when nothing matched, adding its own now-empty
        // contents leaves no rows shown.
        adapter.visibleItems.addAll((results != null && results.count > 0) ? (List<VideoItem>) results.values : adapter.visibleItems);
        adapter.notifyDataSetChanged();
    }


}
