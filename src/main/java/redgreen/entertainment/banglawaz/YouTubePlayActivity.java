/*
 * Player screen that reads a video's details from the launching Intent, initializes a
 * YouTubePlayerView with the API key and cues the video once initialization succeeds.
 * PlayerEventListener starts playback when the cued video has loaded. On a not-playable error it
 * runs RemoveRecentTabTransaction in a Realm transaction, opens the video's watch page with an
 * ACTION_VIEW intent and finishes. onResume restarts a player that is not playing. The video
 * fields are static, so all instances share them and each onCreate overwrites them.
 */
package redgreen.entertainment.banglawaz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import redgreen.entertainment.lib.DeveloperKey;
import redgreen.entertainment.lib.SearchResult;
import redgreen.entertainment.lib.VideoItem;

public class YouTubePlayActivity extends YouTubePlayerBaseActivity{

    /**
     * Static, so the listener callbacks read whichever video the latest onCreate stored.
     */
    static String videoUrl;
    private LinearLayout containerLayout;
    private View otherViews;
    private YouTubePlayer player;
    private   YouTubePlayerView playerView;
    /**
     * Copies the videos into a new list held in the static videoList, which every instance shares.
     */
    final void storeLibrary(Message msg){
        videoLibrary =(SearchResult)(msg.getData().get("Library"));
       videoList =new ArrayList<>( videoLibrary.getVideos());
    }
    private static String videoTitle;
    private static String videoSubtitle;
    private static String videoImageUrl;
    private static String videoDuration;
    private static String viewCount;
    private static List<VideoItem> videoList;
    private Realm realm;
    private int createCount;
    private int adFrequency;
    private AVLoadingIndicatorView subLoadingIndicator;
    private SearchResult videoLibrary;
    private boolean continuePlayback = true;
    private Context appContext;
    @BindView(R.id.videosListView1)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private YouTubePlayActivity.PlayerEventListener listener;
    private boolean shouldReplay;


    /**
     * Sensor-driven portrait on Gingerbread and later, fixed portrait on older releases.
     */
    private static final int portraitOrientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

    private boolean playAdEnabled = false;
    private boolean fullscreenActive = false;
    private boolean firstPlay = true;

    /**
     * Does nothing until initialization has stored player, and exceptions from the player are
     * printed rather than thrown.
     */
    private void resumePlayback(){
        try {
            if (player != null && !player.isPlaying()) {
                player.play();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    Handler playHandler=new PlayerHandler(this);


/**
 * Keeps the player for later calls. On a fresh start it registers the listener and cues the video;
 * cueing loads it without playing, and onLoaded then starts it. A restored player keeps its own
 * state, and no listener is set here.
 */
@Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
    this.player=youTubePlayer;
    if (!wasRestored) {
        youTubePlayer.setPlayerStateChangeListener(listener);
        try {


            youTubePlayer.cueVideo(videoUrl);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    }

    @Override
    protected YouTubePlayer.Provider getPlayer() {
        // Hands the view to the base activity as its player provider.
        return playerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createCount++;
        setContentView(R.layout.activity_youtubeplay);

        firstPlay = true;
        appContext=getApplicationContext();
        subLoadingIndicator=findViewById(R.id.avi_sub);
        realm= Realm.getDefaultInstance();
        // Extras have to be present; the keys match UsearchActivity.playVideo, which puts no
        // toDayViewCount, so viewCount is null when launched from there.
        Bundle b=getIntent().getExtras();
        videoUrl=b.getString("videoUrl");
        videoTitle=b.getString("videoTitle");
        videoSubtitle=b.getString("videoSubtitleSt");
        videoImageUrl=b.getString("videoImageUrl");
        videoDuration=b.getString("videoDuration");
        viewCount=b.getString("toDayViewCount");
        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // A value that is not a number falls back to the default of 2.
            adFrequency = Integer.parseInt(appPrefs.getString(SplashScreen.adGapCountKey, "2"));
        }
        catch(NumberFormatException ex){
            adFrequency=2;
        }
        playAdEnabled = appPrefs.getBoolean(SplashScreen.isPlayAdKey, false);
        containerLayout=findViewById(R.id.layout);
        playerView = findViewById(R.id.player);
        otherViews=findViewById(R.id.other_views);
        // The player reports back through onInitializationSuccess.
        playerView.initialize(DeveloperKey.apiKey, this);
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
            listener= new PlayerEventListener();
    }

    @Override
    public void onPause(){

        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();

    }

    final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {
        private PlayerEventListener() {
        }

        @Override
        public void onAdStarted() {

        }

        /**
         * Called once a cued video is ready, so every cue, including a replay, begins playing
         * here.
         */
        @Override
        public void onLoaded(String s) {
            player.play();
        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onVideoEnded() {
            // Re-cues the same video when shouldReplay is set, which leads back to onLoaded and
            // playback.
            if(shouldReplay){
                player.cueVideo(videoUrl);
            }
        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            // Matches any error reason whose name contains NOT_PLAYABLE; other errors are ignored.
            if(errorReason.name().contains("NOT_PLAYABLE")){
                try {
                    realm.executeTransaction(new RemoveRecentTabTransaction(this));
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                // Hands the video to whatever app handles the watch URL, with videoUrl as the v
                // parameter, and then closes this screen.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v="+videoUrl)));
                finish();
            }
        }
    }

}
