/*
 * Narrows the top-tab rows by a text constraint: performFiltering collects matching tabs from
 * allResults, and publishResults refills the adapter's tabs list with them and triggers a redraw.
 */
package app.video.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import redgreen.entertainment.data.TopTab;

/* default */ class TopTabFilter extends Filter {
    final TopTabAdapter adapter;

    TopTabFilter(final TopTabAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Filter runs this on a worker thread. Spaces are ignored on both sides, and a title match
     * skips the check of the other shown texts (uid, publisher and time).
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        List<TopTab> returnList = new ArrayList<>();

        // Spaces are removed from the constraint, so "abc def" and "abcdef" search alike.
        final CharSequence charSequence = constraint.toString().replaceAll(" ", "");
        if (charSequence != null && charSequence.length() != 0) {
            for (TopTab tab : adapter.allResults) {
                if (tab.getuTitle().replaceAll(" ", "").toUpperCase().contains(charSequence.toString().toUpperCase())) {
                    returnList.add(tab);
                } else if ((tab.getUid() + tab.getPublisherName() + tab.getPubTime()).replaceAll(" ", "").toUpperCase().contains(charSequence.toString().toUpperCase())) {
                    returnList.add(tab);
                }
            }
        } else {
            // With no constraint left, every tab in allResults is shown again.
            returnList.clear();
            returnList.addAll(adapter.allResults);
        }
        filterResults.values = returnList;
        filterResults.count = returnList.size();
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.tabs.clear();
        // tabs is cleared first, so when nothing matched, re-adding its own empty contents leaves
        // the list empty.
        adapter.tabs.addAll((results != null && results.count > 0) ? (List<TopTab>) results.values : adapter.tabs);
        adapter.notifyDataSetChanged();
    }


}
