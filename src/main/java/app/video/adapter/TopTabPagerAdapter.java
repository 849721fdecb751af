package app.video.adapter;

import a.j.a.h;
import a.j.a.o;
import a.j.a.z;

import redgreen.entertainment.banglawaz.MainActivity;
import redgreen.entertainment.banglawaz.VideoItemFragment;

public class TopTabPagerAdapter extends z {
    int startPage = 1;

    public TopTabPagerAdapter(o fm) {
        super(fm);
    }

    /**
     * Each position gets a new fragment built from that position index.
     */
    @Override
    public h c(int position) {
        return VideoItemFragment.newInstance(position);
    }

    /**
     * The page count follows the shared MainActivity.sliderItems list and changes whenever that
     * list does.
     */
    @Override
    public int a() {
        return MainActivity.sliderItems.size();
    }
}
