/*
 * Item click listener for a list in UsearchActivity that runs performSearch; the clicked position
 * and id are ignored.
 */
package redgreen.entertainment.banglawaz;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener
{
    final UsearchActivity activity;

    SearchItemClickListener(UsearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.performSearch();
    }

}
