/*
 * Pager adapter whose page count follows the current size of MainActivity.sliderItems and whose
 * page at each position is a VideoItemFragment made for that position.
 */
package app.video.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import redgreen.entertainment.banglawaz.MainActivity;
import redgreen.entertainment.banglawaz.VideoItemFragment;

public class TopTabPagerAdapter extends FragmentStatePagerAdapter {
    int startPage = 1;

    public TopTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a page it has not kept, so a fresh fragment is built
        // from the position alone.
        return VideoItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return MainActivity.sliderItems.size();
    }
}
