/*
 * Fragment showing one ranked video card taken from MainActivity.sliderItems. newInstance reads
 * the TopTab at a zero-based position, formats its text into argument strings and stores a
 * one-based rank. onCreate copies those arguments back into fields; onCreateView fills the card's
 * text views, loads the thumbnail and attaches VideoItemClickListener, which reads the
 * package-visible fields to pass the video to MainActivity.
 */
package redgreen.entertainment.banglawaz;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.builder.LoadBuilder;

import java.text.NumberFormat;
import java.util.Locale;

import redgreen.entertainment.data.TopTab;

public class VideoItemFragment extends Fragment
{
    private int rank;
    /**
     * These fields are package-visible so VideoItemClickListener can read them.
     */
    String title;
    String imageUrl;
    String detailText;
    String url;
    String duration;
    String todayViewCount;
    private String readLater;
    private int videoId;
    private TextView titleView;
    private TextView rankView;
    private TextView durationView;
    private TextView urlView;
    private TextView detailView;
    private TextView todayViewCountView;
    private Context context;

    public static VideoItemFragment newInstance(int rank)
    {
        VideoItemFragment fragment = new VideoItemFragment();
        // The position indexes sliderItems directly, so it must be within the list's size.
        TopTab tab = MainActivity.sliderItems.get(rank);
        Bundle args = new Bundle();
        // Stored one-based for display: position 0 shows as rank 1.
        args.putInt("someInt", rank + 1);
        args.putString("sometitle", tab.getuTitle());
        args.putString("someimglink", tab.getThumbUrl());
        args.putString("someduration", tab.getDuration());
        args.putString("someurl", tab.getUid());
        // Publisher "A", time "2h" and 500 total views give "A . 2h . Total views 500".
        args.putString("somedetailtext", tab.getPublisherName() + " . " + tab.getPubTime() + " . " + "Total views " + tab.getTotalViewCount());
        // US grouping makes 12345 read "12,345" regardless of device locale.
        args.putString("sometodayviewcount", "Last "+ tab.getCountDuration() + " views " + NumberFormat.getNumberInstance(Locale.US).format(tab.getLastViewCount()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        rank = getArguments().getInt("someInt", 0);
        title = getArguments().getString("sometitle");
        imageUrl = getArguments().getString("someimglink");
        detailText = getArguments().getString("somedetailtext");
        url = getArguments().getString("someurl");
        duration = getArguments().getString("someduration");
        todayViewCount = getArguments().getString("sometodayviewcount");
        // newInstance never puts someisreadlater or someId, so readLater ends up null and videoId
        // 0.
        readLater = getArguments().getString("someisreadlater");
        videoId = getArguments().getInt("someId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        Activity activity = getActivity();
        View view = inflater.inflate(R.layout.large_list_item_user_video_main, container, false);
        this.titleView = view.findViewById(R.id.userVideoTitleTextView);
        this.rankView = view.findViewById(R.id.view_rank);
        this.durationView = view.findViewById(R.id.duration);
        this.urlView = view.findViewById(R.id.userVideourl);
        this.todayViewCountView = view.findViewById(R.id.today_view_count);
        this.detailView = view.findViewById(R.id.videoDetail);
        titleView.setText(title);
        detailView.setText(detailText);
        urlView.setText(url);
        todayViewCountView.setText(todayViewCount);
        durationView.setText(duration);
        // Concatenating with "" turns the int into text; setText with an int would be taken as a
        // string resource id.
        rankView.setText("" + rank);

        // The application context outlives this fragment's activity and is what Ion is given
        // below.
        context = activity.getApplicationContext();

        ImageView imageView = view.findViewById(R.id.image);
        imageView.setAnimation(null);
        // load the thumbnail with a placeholder while it downloads
        LoadBuilder<Builders.Any.B> loader = Ion.with(context);
        Builders.Any.BF<?> builder = loader.load(imageUrl).withBitmap();
        builder.placeholder(R.drawable.loading);
        builder.intoImageView(imageView);

        // Only the thumbnail is clickable, not the whole card.
        imageView.setOnClickListener(new VideoItemClickListener(this));
        return view;
    }
}
