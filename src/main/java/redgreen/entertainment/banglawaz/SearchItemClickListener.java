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
    public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4)
    {
        // Any suggestion runs the search; the clicked position is not used.
        activity.performSearch();
    }

}
