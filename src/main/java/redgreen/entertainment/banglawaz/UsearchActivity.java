/*
 * Search screen that takes a query from an autocomplete field in the action bar, offers
 * suggestions from a web suggestion service, and lists matching videos in a RecyclerView.
 * Submitting a search goes through performSearch and loadVideos to SearchTask, which fetches the
 * first page in the background and, in onPostExecute, wraps videoList in a new SearchAdapter.
 * loadVideoList and storeNextPage take a SearchResult from a Message's "Library" data into
 * searchResult, and the tasks' onPostExecute methods read their videos from there. MoreVideosTask
 * appends a further page to the same videoList. Tapping a video stores its details and either
 * tries an interstitial ad, on every adFrequency-th tap, or opens YouTubePlayActivity.
 */
package redgreen.entertainment.banglawaz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.video.adapter.SearchAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.youtube.player.YouTubePlayer;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import redgreen.entertainment.lib.NewVideosTask;
import redgreen.entertainment.lib.SearchResult;
import redgreen.entertainment.lib.VideoItem;
import redgreen.entertainment.lib.VideoSearchTask;

public class UsearchActivity extends AppCompatActivity{

    String videoUrl;
    String videoTitle;
    String videoSubtitle;
    String videoImageUrl;
    String videoDuration;
    private Button networkButton;
    LinearLayoutManager layoutManager;
    AutoCompleteTextView searchField;
    private TextView loadText;
    private ActionBar actionBar;
    /**
     * Built once in onCreate with the interstitial listener attached and reused by every
     * loadInterstitialAd call.
     */
    private InterstitialAd.InterstitialLoadAdConfig interstitialLoadConfig;
    private ActionBar.LayoutParams actionbarParams;
    private ProgressBar moreProgress;
    private RelativeLayout loadItemsLayout;
    private Toolbar toolbar;
    private String query;
    private AdView adView;
    private String bannerPlacementId;
    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialListener;
    private String interstitialPlacementId;
    /**
     * Tap counter for the ad rule in onVideoClicked; onCreate raises it to 1 before any tap is
     * counted.
     */
    private int adCounter;
    /**
     * Taps between interstitial attempts, read from preferences in onCreate; defaults to 2.
     */
    private int adFrequency;
    private int page = 0;
    boolean canLoadMore=true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private InputMethodManager inputManager;
    boolean searchEnabled=true;
    String searchTerm="";
    SuggestionLoadTask suggestionTask;
    /**
     * Guards performSearch: cleared when a search starts and set again only in
     * SearchTask.onPostExecute, so submits made while a search runs are ignored.
     */
    private boolean searchReady;
    private boolean fullscreen;
    private MenuItem searchMenuItem;
    private SearchAdapter videoAdapter;
    private AVLoadingIndicatorView loadingIndicator;
    private boolean searchRunning=false;
    private SuggestionAdapter suggestionAdapter;
    /**
     * Latest page of results; MoreVideosTask.onPostExecute appends whatever this holds at that
     * moment.
     */
    private SearchResult searchResult;
    int visibleCount;
    int totalCount;
    int pastVisibleCount;
    /**
     * Backing list of the current SearchAdapter; MoreVideosTask adds to it in place and then
     * notifies the adapter.
     */
    private List<VideoItem> videoList;
    private boolean videosLoaded;
    /**
     * 0 until the first search attaches and loads the banner, 1 after that, so the banner is
     * created only once.
     */
    private int bannerState=0;
    private YouTubePlayer player;
    private String currentVideoUrl;
    private SearchTask searchTask;
    private boolean resumeEnabled;
    private String imageSizeKey;
    private String videoSizeKey;
    Handler firstPageHandler=new FirstPageHandler(this);
    Handler nextPageHandler=new NextPageHandler(this);


    /**
     * Replaces searchResult only and leaves videoList alone; the new videos reach the list when
     * MoreVideosTask.onPostExecute appends them.
     */
    void storeNextPage(Message msg){
        searchResult =(SearchResult)(msg.getData().get("Library"));

    }
    void loadVideoList(Message msg){
        searchResult =(SearchResult)(msg.getData().get("Library"));
        // Copies the videos into a new ArrayList, so later appends change videoList and not the
        // list that getVideos returned.
        videoList =new ArrayList<>( searchResult.getVideos());

    }

    /**
     * Builds the whole response into one string and flattens it to comma-separated suggestions;
     * for example a body of ["cat",["cats","cat song"]] becomes cat,cats,cat song and then
     * cats,cat song. If encoding the query or building the URL throws, it returns "", and an empty
     * body also ends as "", because indexOf gives -1 and substring(0) keeps the empty text.
     */
    private String fetchSuggestions(String query) {
        String suggestions = "";
        try {
            // URL-encodes the query so that spaces and non-ASCII text survive inside the q
            // parameter.
            String urlStr = URLEncoder.encode(query, "utf-8");
            URL url = new URL("http://suggestqueries.google.com/complete/search?client=youtube&ds=yt&client=firefox&q=" + urlStr);
            StringBuilder builder = new StringBuilder();

            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/44.0.2403.155 Safari/537.36");

                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(in, "utf-8"));

                String inputStr;
                while ((inputStr = streamReader.readLine()) != null) {
                    builder.append(inputStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
            suggestions = builder.toString();
            // Removes every square bracket and double quote, so the nested arrays collapse into
            // plain comma-separated text.
            suggestions = suggestions.replaceAll("[\\[\\]\"]", "");
            // keep only the text after the first comma
            suggestions = suggestions.substring(suggestions.indexOf(',') + 1);
        } catch (IOException e1) {
        }
        return suggestions;
    }

    /**
     * The Bundle keys have to match the ones YouTubePlayActivity.onCreate reads; the subtitle
     * travels under videoSubtitleSt.
     */
    final void playVideo(String videoUrl,String videoTitle,String videoSubtitle,String videoImageUrl,String videoDuration){

        Bundle b = new Bundle();//Prepairing data to be sent to next activity.
        b.putString("videoUrl", videoUrl);
        b.putString("videoTitle", videoTitle);
        b.putString("videoSubtitleSt", videoSubtitle);
        b.putString("videoImageUrl", videoImageUrl);
        b.putString("videoDuration", videoDuration);

        Intent intent = new Intent(this,YouTubePlayActivity.class);//Getting connected to next activity.
        intent.putExtras(b);//Data sent to next activity.
        startActivity(intent);//Starting next activity.
    }

    /**
     * Without a network it shows the retry row with its message and button, stops the refresh
     * spinner and empties the list. Otherwise it starts a new SearchTask and hides the retry row.
     * mode 0 keeps the big loading indicator visible, mode 1 hides it, and any other value leaves
     * it as SearchTask left it.
     */
    final void loadVideos(int mode){
        if (!isNetworkAvailable()) {
            loadItemsLayout.setVisibility(View.VISIBLE);
            hideLoading();
            swipeRefreshLayout.setRefreshing(false);
            loadText.setText("No network Connection");
            networkButton.setVisibility(View.VISIBLE);
            moreProgress.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
        }
        else {
            // execute() runs SearchTask.onPreExecute at once, and that shows the indicator, so the
            // mode check below decides whether it stays visible.
            startSearchTask();
            if(mode==1){
                hideLoading();
            }
            else if(mode==0){
                showLoading();
            }
            networkButton.setVisibility(View.GONE);
            loadText.setText(getResources().getString(R.string.loadmore));
            moreProgress.setVisibility(View.VISIBLE);
            loadItemsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Reads the system display metrics, so it gives the full display width in pixels; onCreate
     * uses it as the drop-down width.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Empties the field, hides the menu item, and shows the field with focus and the soft
     * keyboard.
     */
    private void openSearch() {
        searchField.setText(null);
        searchMenuItem.setIcon(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_close_clear_cancel));
        searchMenuItem.setVisible(false);
        searchField.setVisibility(View.VISIBLE);
        searchField.requestFocus();
        inputManager =(InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Uses the measured bar height when it is nonzero. Before layout that height is 0, so it falls
     * back to the theme's actionBarSize in pixels, doubled: 56dp at density 2.0 gives 112 and then
     * 224. It returns 0 if the attribute does not resolve.
     */
    private int getActionBarHeight (){
        int actionBarHeight=0;
        actionBarHeight=getSupportActionBar().getHeight();
        if(actionBarHeight!=0){
            return actionBarHeight;
        }
        final TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    tv.data, getResources().getDisplayMetrics());
            actionBarHeight=actionBarHeight*2;
        }
        return actionBarHeight;

    }

    /**
     * Drop-down adapter for suggestions: it reuses convertView when one is passed, otherwise
     * inflates autotextviewlist, and writes the suggestion into its item TextView.
     */
    public class SuggestionAdapter extends ArrayAdapter<String> {
        final UsearchActivity activity = UsearchActivity.this;
        public SuggestionAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
            super(context, resource, textViewResourceId, objects);
        }
        @Override
        public View getView( int position,  View convertView,  ViewGroup parent) {
            String item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.autotextviewlist, parent, false);
            }
            TextView spinnerTextView = convertView.findViewById(R.id.item);
            spinnerTextView.setText(item);
            // Runs for every call, so a recycled row gets a fresh listener in place of its old
            // one.
            convertView.setOnTouchListener(new TouchHideKeyboardListener(this));
            return convertView;
        }
    }

    /**
     * Loads suggestions for one query off the main thread. doInBackground splits the text on
     * commas and builds the adapter, and onPostExecute attaches it to searchField. An empty
     * suggestion string still gives a one-element array holding "".
     */
    class SuggestionLoadTask extends AsyncTask<Void,Void,Bundle> {
        Activity context =null;
        String query;
        public SuggestionLoadTask(Activity context, String query ){
            this.context=context;
            this.query=query;
        }

        @Override
        protected void onPreExecute() {
            // searchMenuItem is assigned only in onPrepareOptionsMenu, so it can still be null
            // here.
            if(searchMenuItem!=null){
                searchMenuItem.setVisible(true);
            }
        }
        @Override
        protected Bundle doInBackground(Void... params) {

            String searchQueries[]=fetchSuggestions(query).split(",");
            suggestionAdapter = new SuggestionAdapter(context, R.layout.autotextviewlist, R.id.item, searchQueries);
            return null;
        }
        @Override
        protected void onPostExecute(Bundle b) {
            searchField.setAdapter(suggestionAdapter);
            suggestionAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    private void addScrollListener() {
        // Clears first because every finished search calls this method, and listeners would
        // otherwise pile up.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new SearchScrollListener(this));
    }

    private void initViews() {
        loadItemsLayout=findViewById(R.id.loadItemsLayout_listView);
        networkButton = findViewById(R.id.network_btn);
        moreProgress = findViewById(R.id.more_progress);
        loadText=findViewById(R.id.load_text);
        swipeRefreshLayout = findViewById(R.id.activity_main_swipe_refresh_layout);
        actionBar = getSupportActionBar();
        actionbarParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        actionBar.setCustomView(R.layout.actionbar_view);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        // actionbar_view is inflated only to take its searchfield, and that field alone then
        // becomes the custom view at full width.
        searchField = actionBar.getCustomView().findViewById(R.id.searchfield);
        actionBar.setCustomView(searchField, actionbarParams);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        resumeEnabled= prefs.getBoolean("resume_switch", false);
        imageSizeKey = prefs.getString("image_size_list_key", "0");
        videoSizeKey = prefs.getString("video_size_list_key", "0");
        loadingIndicator = findViewById(R.id.avi);
    }

    final void performSearch(){
        if(!searchReady){
            return;
        }
        searchReady=false;
        searchMenuItem.setIcon(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_close_clear_cancel));
        // On the first search only, the unattached AdView made in onCreate is destroyed and
        // replaced by one that is added to banner_container and loaded.
        if (bannerState == 0) {
            adView.destroy();
            adView= new AdView(this, bannerPlacementId, AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
            bannerState=1;
        }
        // Turns spaces into plus signs, so "funny cats" becomes "funny+cats".
        query = searchField.getText().toString().replace(" ","+");
        loadVideos(0);
        // hideSoftInputFromWindow needs a view's window token, so a new View stands in when
        // nothing has focus.
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        inputManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    final void loadInterstitialAd(){
        interstitialAd.loadAd(interstitialLoadConfig);
    }

    /**
     * Plays at once when no interstitial has loaded yet, using the details stored by
     * onVideoClicked.
     */
    private void showInterstitialOrPlay(){
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        else {
            playVideo(videoUrl,videoTitle,videoSubtitle,videoImageUrl,videoDuration);
        }
    }

    /**
     * Does nothing when offline, leaving the list as it is.
     */
    final void loadMoreVideos() {
        if (isNetworkAvailable()) {
            new MoreVideosTask().execute();
        }
    }

    /**
     * Blocks the calling thread until NewVideosTask.run returns.
     */
    public void fetchFirstPage(String query){
        new NewVideosTask(firstPageHandler, query,0, 3).run();
    }

    /**
     * Runs VideoSearchTask on the calling thread as well, delivering through nextPageHandler;
     * MoreVideosTask calls it with mode 1.
     */
    public void fetchVideos(String query, int page,int mode) {
        new VideoSearchTask(nextPageHandler, query, page, mode).run();
    }

    /**
     * Null URLs are ignored and not counted. With adFrequency 2, the first tap (counter 1) plays
     * directly, the second (counter 2) tries the ad, and the third plays directly again.
     */
    public void onVideoClicked(String videoUrl,String videoTitle,String videoSubtitle,String videoImageUrl,String videoDuration){
        if(videoUrl==null){
            return;
        }
        currentVideoUrl=videoUrl;
        this.videoUrl=videoUrl;
        this.videoTitle=videoTitle;
        this.videoSubtitle=videoSubtitle;
        this.videoImageUrl=videoImageUrl;
        this.videoDuration=videoDuration;
        if(adCounter%adFrequency==0){
            showInterstitialOrPlay();
        }
        else{
            playVideo(videoUrl,videoTitle,videoSubtitle,videoImageUrl,videoDuration);
        }
        adCounter++;

    }

    public int getScreenHeight(){
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // When fullscreen is set, it forces portrait and leaves player fullscreen before the
        // normal back handling.
        if(fullscreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            player.setFullscreen(false);
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchReady=true;
        videosLoaded=false;
        bannerState=0;
        adCounter++;
        actionBar = getSupportActionBar();
        // Binds recyclerView, which must happen before the layout manager is set on it below.
        ButterKnife.bind(this);
        initViews();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        try {

            // A value that is not a number falls back to the same default of 2.
            adFrequency = Integer.parseInt(prefs.getString(SplashScreen.adGapCountKey, "2"));
        }
        catch(NumberFormatException ex){
            adFrequency=2;
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        searchField.setVisibility(View.VISIBLE);
        searchField.setHint(getResources().getString(R.string.search_hint_text));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        searchField.setDropDownWidth(getScreenWidth());
        // Makes the suggestion list fill the screen below the action bar, using
        // getActionBarHeight's estimate while the bar is still unmeasured.
        searchField.setDropDownHeight(getScreenHeight() - getActionBarHeight());
        searchField.setOnItemClickListener(new SearchItemClickListener(this));
        searchField.setOnEditorActionListener(new SearchActionListener(this));
        hideLoading();
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        networkButton.setOnClickListener(new ReloadClickListener(this));

        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        bannerPlacementId = this.getResources().getString(R.string.home_add);
        interstitialPlacementId = this.getResources().getString(R.string.home_interstitial);

        // Placeholder banner that is never attached; performSearch destroys and replaces it on the
        // first search.
        adView = new AdView(this, bannerPlacementId, AdSize.BANNER_HEIGHT_50);


        interstitialAd = new InterstitialAd(this, interstitialPlacementId);
        interstitialListener = new SearchInterstitialListener(this);


        interstitialLoadConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build();
        loadInterstitialAd();
        final InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Posts ShowKeyboardRunnable to run on searchField 100 ms later with the input manager.
        searchField.postDelayed(new ShowKeyboardRunnable(this, mgr), 100L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.usearch_menu, menu);
        return true;
    }

    /**
     * Releases both ad objects before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.ic_menu_search:
                openSearch();
                return true;
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs every time the menu is prepared, so the search item is captured and hidden again
        // each time.
        searchMenuItem = menu.findItem(R.id.ic_menu_search);
        searchMenuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, and that counts as
     * offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Cancels any running search first; with AsyncTask a cancelled task gets onCancelled instead
     * of onPostExecute, so a stale task cannot replace the new results.
     */
    public void startSearchTask() {
        if(searchTask!=null){
            searchTask.cancel(true);
        }
        searchTask=new SearchTask();
        searchTask.execute();
    }
    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * onPreExecute shows the loading row, doInBackground fetches page into searchResult by way of
     * fetchVideos, and onPostExecute hides the row and appends the new videos.
     */
    private class MoreVideosTask  extends AsyncTask<Void, Void, Bundle> {
        @Override
        protected Bundle doInBackground(Void... params) {
            fetchVideos(query, page, 1);
            return null;
        }

        @Override
        protected void onPostExecute(Bundle b) {
            loadItemsLayout.setVisibility(View.GONE);
            // Adds to the list held by the current videoAdapter, so a search has to have completed
            // first.
            videoList.addAll(searchResult.getVideos());
            videoAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            loadItemsLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Filled by ButterKnife.bind in onCreate, by way of UsearchActivity_ViewBinding.
     */
    @BindView(R.id.videosListView)
    RecyclerView recyclerView;
    /**
     * onPreExecute shows the indicator and empties the list; onPostExecute builds a new adapter
     * around videoList, re-attaches the scroll listener and allows the next search.
     */
    private  class SearchTask extends AsyncTask<Void,Void,Bundle> {

        @Override
        protected Bundle doInBackground(Void... params) {
            // run() is called directly, so the fetch happens on this background thread. Its
            // results come back through firstPageHandler.
            fetchFirstPage(query);
            return null;
        }

        @Override
        protected void onPostExecute(Bundle b) {
            hideLoading();
            // When no list has been loaded yet, the earlier adapter, or null, is set again.
            if(videoList!=null){
                videoAdapter = new SearchAdapter(videoList,UsearchActivity.this);
            }
            recyclerView.setAdapter(videoAdapter);
            addScrollListener();
            searchReady=true;
            videosLoaded=true;
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPreExecute() {
            showLoading();
            recyclerView.setAdapter(null);
            videosLoaded=false;
        }
    }

}
