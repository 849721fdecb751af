/*
 * Home screen of the app. It reads TopTab records from the local Realm repository and builds one
 * titled horizontal video row per top-level tab. It also builds an auto-scrolling featured slider
 * and hosts a banner ad and an interstitial ad. onCreate must keep its order: views are bound and
 * the ad objects built before setupTabs, which needs the loading indicator and the pager. A video
 * tap goes through onVideoClicked, which saves the video's details in fields and then either shows
 * an interstitial or opens YouTubePlayActivity. The options menu and the back key lead to sharing,
 * rating, settings, search and external pages.
 */
package redgreen.entertainment.banglawaz;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.Realm;
import io.realm.Sort;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.video.adapter.TopTabAdapter;
import app.video.adapter.TopTabPagerAdapter;
import app.data.realm.TopTabRepository;
import app.text.TitleCase;
import redgreen.entertainment.data.TopTab;
import redgreen.entertainment.utility.SliderPageChangeListener;
import redgreen.entertainment.utility.WrapContentViewPager;

public class MainActivity extends AppCompatActivity {

    /**
     * These static lists are shared process-wide and overwritten by every setupTabs call. After
     * the loop, tabVideos holds only the last row's query result.
     */
    public static List<TopTab> tabs;
    public static List<TopTab> tabVideos;
    public static List<TopTab> sliderItems;

    /**
     * Set in onCreate to the application context rather than the activity, so static callers of
     * getAppContext hold no reference to this screen. It is null until the first onCreate.
     */
    public static Context appContext;
    private static RelativeLayout loadLayout;
    /**
     * Static; after setupTabs it refers to the adapter of the last row built.
     */
    private static TopTabAdapter adapter;

    LinearLayout recyclerLayout;
    LayoutInflater inflater;
    View recyclerLayoutView;
    View textLayoutView;
    public TopTabPagerAdapter sliderAdapter;
    @BindView(R.id.pager)
    WrapContentViewPager pager;
    private MenuItem searchMenuItem;
    private LinearLayoutManager layoutManager;
    private Button networkButton;
    private TextView loadText;
    private boolean tabsLoaded;

    private Realm realm;

    private boolean hasFeaturedTabs = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean initialized = false;
    private boolean notificationsEnabled;

    private AVLoadingIndicatorView loadingIndicator;

    /**
     * Details of the last tapped video, saved so showInterstitialAd can still open the player when
     * no ad is ready. onCreate also fills videoUrl and videoTitle from the launch extras.
     */
    String videoUrl;
    String videoTitle;
    String videoSubtitle;
    String videoImageUrl;
    String videoDuration;
    String viewCount;
    SharedPreferences preferences;
    private Toolbar toolbar;
    private InterstitialAd interstitialAd;
    private String interstitialPlacementId;
    private AdView bannerAdView;
    private String bannerPlacementId;
    private boolean bannerLoaded = false;
    /**
     * clickCount and adInterval together decide which taps show an interstitial. onCreate leaves
     * clickCount at 2 before the first tap.
     */
    private int clickCount;
    private int adInterval;
    private InterstitialAdListener interstitialListener;
    private InterstitialAd.InterstitialLoadAdConfig interstitialLoadConfig;

    private ProgressBar moreProgress;
    private int retryCount = 0;

    /**
     * Builds an intent to start the Facebook application or an activity in a browser if
     * the Facebook application wasn't installed.
     *
     * @param packageManager The application's {@link PackageManager}.
     * @param url            The URL to open.
     * @return The {@link Intent}.
     */
    public static Intent buildFacebookIntent(PackageManager packageManager, String url) {
        // getPackageInfo throws NameNotFoundException when the app is absent, and the rewrite
        // below is then skipped. When the app is present, the page URL is appended as the href
        // parameter of the app's deep-link prefix, so the app opens the page itself.
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0);
            url = "fb://facewebmodal/f?href=" + url;
        } catch (PackageManager.NameNotFoundException exception) {
            // Not installed: open the plain URL.
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Some extras keys differ from the parameter names: subTitle is stored as videoSubtitleSt and
     * viewCount as toDayViewCount. Any reader must use these exact strings, and null arguments are
     * stored as they are.
     */
    final void openVideoActivity(String uid, String title, String subTitle, String imageUrl, String duration, String viewCount) {
        final Bundle bundle = new Bundle();
        bundle.putString("videoUrl", uid);
        bundle.putString("videoTitle", title);
        bundle.putString("videoSubtitleSt", subTitle);
        bundle.putString("videoImageUrl", imageUrl);
        bundle.putString("videoDuration", duration);
        bundle.putString("toDayViewCount", viewCount);
        Intent intent = new Intent(this, YouTubePlayActivity.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    public static Context getAppContext() {
        return MainActivity.appContext;
    }

    private void openPrivacyPolicy() {
        Intent privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(privacyIntent);
    }

    /**
     * Being offline only triggers a warning here. Every list below is queried from the local
     * repository, so rows still appear from stored data.
     */
    private void setupTabs() {

        showLoading();
        if (!isNetworkAvailable()) {
            showNetworkError();
        }
        tabs = TopTabRepository.getInstance(this).queryTopTabs();
        // For each top-level tab, a title view and a horizontal list are inflated without
        // attaching them (false). They are then added to recyclerLayout in that order, so each
        // title sits above its row.
        for (TopTab tab : tabs) {

            textLayoutView = inflater.inflate(R.layout.text_layout, recyclerLayout, false);
            TextView textView = textLayoutView.findViewById(R.id.catText);

            recyclerLayoutView = inflater.inflate(R.layout.recycler_layout, recyclerLayout, false);
            RecyclerView videoList = recyclerLayoutView.findViewById(R.id.videosListView);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            videoList.setLayoutManager(layoutManager);
            // Sub id 100 is the one group sorted newest first by insertTime;
            // RemoveRecentTabTransaction deletes from this same group. Every other group keeps the
            // order the repository returns.
            if (tab.getAppSubId() == 100) {
                tabVideos = TopTabRepository.getInstance(this)
                        .queryTopTabsBySubId(tab.getAppSubId())
                        .sort("insertTime", Sort.DESCENDING);
            } else {
                tabVideos = TopTabRepository.getInstance(this)
                        .queryTopTabsBySubId(tab.getAppSubId());
            }
            adapter = new TopTabAdapter(tabVideos, this);
            videoList.setAdapter(adapter);
            String categoryText = tab.getSubTitle();
            // Lowercasing first gives capitalizeWords uniform input whatever case the stored
            // subtitle uses.
            categoryText = categoryText.toLowerCase();
            categoryText = TitleCase.capitalizeWords(categoryText);
            textView.setText(categoryText);

            recyclerLayout.addView(textLayoutView);
            recyclerLayout.addView(videoList);
        }

        // Sub id 0 supplies the featured slider. Whether it is empty sets hasFeaturedTabs, which
        // onRetry checks.
        sliderItems = TopTabRepository.getInstance(this)
                .queryTopTabsBySubId(0);
        sliderAdapter = new TopTabPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(sliderAdapter);

        // The slider starts at its first page and auto-scrolls with a 5000 ms step. onPause stops
        // the scrolling and onResume starts it again.
        pager.setCurrentItem(0);
        pager.startAutoScroll(5000);
        pager.setInterval(5000);
        pager.addOnPageChangeListener(new SliderPageChangeListener(pager));
        final TabLayout tabLayout = findViewById(R.id.tab);
        // Links the tab strip to the pager so it shows one indicator per slider page.
        tabLayout.setupWithViewPager(pager);
        if (sliderItems != null && !sliderItems.isEmpty()) {
            hasFeaturedTabs = true;
        }
        tabsLoaded = true;
        hideLoading();
    }

    /**
     * Must run before setupTabs, because showLoading and hideLoading use loadingIndicator. onRetry
     * uses swipeRefreshLayout. The pager is not bound here but by ButterKnife.bind.
     */
    private void bindViews() {

        loadLayout = findViewById(R.id.loadItemsLayout_listView);
        networkButton = findViewById(R.id.network_btn);
        moreProgress = findViewById(R.id.more_progress);
        loadText = findViewById(R.id.load_text);
        swipeRefreshLayout = findViewById(R.id.activity_main_swipe_refresh_layout);
        loadingIndicator = findViewById(R.id.avi);
    }

    /**
     * Offline, it only shows the snackbar and stops the spinner. Online with no featured items, it
     * restarts from SplashScreen and finishes this activity, returning before the spinner is
     * reset. Online with featured items, it just stops the spinner.
     */
    final void onRetry() {
        if (!isNetworkAvailable()) {
            showNetworkError();
        } else {
            if (!hasFeaturedTabs) {
                startActivity(new Intent(this, SplashScreen.class));
                finish();
                return;
            }

        }
        swipeRefreshLayout.setRefreshing(false);
    }

    final void loadInterstitialAd() {
        // Reuses the config built in onCreate, so every reload reports to the same listener
        // object.
        interstitialAd.loadAd(interstitialLoadConfig);
    }

    private void showInterstitialAd() {
        // When no ad has finished loading, the tap is not lost: the saved video fields open the
        // player right away.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            openVideoActivity(videoUrl, videoTitle, videoSubtitle, videoImageUrl, videoDuration, viewCount);
        }
    }

    private void showNetworkError() {
        Snackbar
                .make(
                        findViewById(android.R.id.content),
                        this.getResources().getString(R.string.check_network_error),
                        Snackbar.LENGTH_LONG
                ).show();
    }

    public void onVideoClicked(
            String videoId,
            String title,
            String subTitle,
            String imageUrl,
            String duration,
            String viewCount) {
        // A null id ignores the tap without counting it, so the ad pattern does not shift.
        if (videoId == null) {
            return;
        }
        videoUrl = videoId;
        videoTitle = title;
        videoSubtitle = subTitle;
        videoImageUrl = imageUrl;
        videoDuration = duration;
        this.viewCount = viewCount;
        // With the default adInterval of 2 and clickCount starting at 2, the first tap tests 2 % 2
        // = 0 and shows an ad. The second tap tests 3 and opens the player, and the third tests 4
        // and shows an ad again. adInterval must not be zero, since it is the divisor.
        if (clickCount % adInterval == 0) {
            showInterstitialAd();
        } else {
            openVideoActivity(videoId, title, subTitle, imageUrl, duration, viewCount);
        }

        // The count rises after the decision, so each tap is tested with the value from before it.
        clickCount++;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {

        // The support menu class is detected by its simple name. Its non-public
        // setOptionalIconsVisible is called by reflection so overflow items show their icons.
        if (menu != null) {
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", boolean.class
                    );
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {

                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    /**
     * Called from the back key. When launch_count in the private "test" preferences is absent or
     * 0, it shows the rating dialog. Its buttons are wired to RateAppClickListener with the store
     * link, ExitDialogListener and ActivityNoOpDialogListener. Any other stored value finishes the
     * activity at once.
     */
    public void showRateDialog() {
        final String appPkg = this.getPackageName();
        final String link = "market://details?id=" + appPkg;
        preferences = this.getSharedPreferences("test", Context.MODE_PRIVATE);
        long launchNumber = preferences.getLong("launch_count", 0);
        if (launchNumber == 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setTitle("Rate 5 Stars for Us");
            builder.setMessage("Dear user, your 5 stars ratings"
                    + " will encourage us to better improve the Program. Best wishes");
            builder.setPositiveButton("Rate Now", new RateAppClickListener(this, link));
            builder.setNegativeButton("Later", new ExitDialogListener(this));
            builder.setNeutralButton("", new ActivityNoOpDialogListener(this));
            builder.create().show();
        } else {
            this.finish();
        }
    }

    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    public boolean isNetworkAvailable() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives false. Otherwise the network must be both available and
        // connected or connecting.
        return activeNetwork != null
                && activeNetwork.isAvailable()
                && activeNetwork.isConnectedOrConnecting();
    }

    public void openFacebookPage() {
        // startActivity throws when no installed activity can handle the built intent. The catch
        // then opens a plain browser URL instead.
        try {
            startActivity(MainActivity.buildFacebookIntent(
                    MainActivity.this.getPackageManager(), "https://www.facebook.com/examplepage"));
        } catch (Exception e) {
            // no Facebook app, revert to browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/fallbackpage")));
        }
    }

    public void openMoreApps() {
        final Intent queryIntent = new Intent(Intent.ACTION_VIEW);
        // A market search URI by publisher name; it only resolves when a store app is installed.
        queryIntent.setData(Uri.parse("market://search?q=pub:Sample Studio"));
        startActivity(queryIntent);
    }

    @Override
    public void onBackPressed() {

        showRateDialog();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        recyclerLayout = findViewById(R.id.recycle_view_layout);
        inflater = getLayoutInflater();
        // The notification setting defaults to true when it has never been saved. The topic
        // subscription is changed only when a FirebaseApp exists, because
        // FirebaseMessaging.getInstance needs a default app.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String key = getString(R.string.notifications_new_message);
        notificationsEnabled = preferences.getBoolean(key, true);
        toolbar = findViewById(R.id.toolbar);
        if (!FirebaseApp.getApps(this).isEmpty()) {
            if (notificationsEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic("pushNotifications");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("pushNotifications");
            }
        }

        hasFeaturedTabs = false;
        // The two increments leave clickCount at 2 before any tap, and onVideoClicked starts its
        // modulus checks from that value.
        clickCount = clickCount + 1;
        clickCount = clickCount + 1;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        try {
            // The gap is saved as a string preference. A missing value falls back to "2", and text
            // that is not a number also gives 2.
            adInterval = Integer.parseInt(preferences.getString(SplashScreen.adGapCountKey, "2"));
        } catch (NumberFormatException e) {
            adInterval = 2;
        }
        MainActivity.appContext = this.getApplicationContext();
        tabsLoaded = false;
        // bindViews and ButterKnife.bind must both run before setupTabs, which uses the loading
        // indicator and the pager.
        bindViews();
        ButterKnife.bind(this);
        realm = TopTabRepository.getInstance(this).getRealm();

        AdSettings.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");

        bannerPlacementId = this.getResources().getString(R.string.home_add);
        interstitialPlacementId = this.getResources().getString(R.string.home_interstitial);

        // The banner is created with its placement id from resources, put into the banner
        // container, and then loaded.
        bannerAdView = new AdView(
                this,
                bannerPlacementId,
                AdSize.BANNER_HEIGHT_50
        );
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        // Create the interstitial unit with a placement ID.
        interstitialAd = new InterstitialAd(this, interstitialPlacementId);
        // The load config attaches MainInterstitialListener once, and loadInterstitialAd reuses
        // this config for every later reload.
        interstitialListener = new MainInterstitialListener(this);
        interstitialLoadConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialListener)
                .build();
        loadInterstitialAd();

        swipeRefreshLayout.setOnRefreshListener(new MainRefreshListener(this));

        setupTabs();

        Bundle b = MainActivity.this.getIntent().getExtras();

        // When launched with any extras, the uid and title extras are read and the player is
        // opened at once. The other video fields are still null at this point.
        if (b != null) {
            for (String key1 : b.keySet()) {
                videoUrl = MainActivity.this.getIntent().getExtras().getString("uid");
                videoTitle = MainActivity.this.getIntent().getExtras().getString("title");
            }
            openVideoActivity(videoUrl, videoTitle, videoSubtitle, videoImageUrl, videoDuration, viewCount);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if its field was set, since the fields stay null when onCreate
        // stopped before creating them.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Each known item is handled here and returns true; any other id goes to the superclass.
        switch (id) {

            case R.id.ic_privacy: {
                openPrivacyPolicy();
                return true;
            }
            case R.id.ic_share: {
                shareApp();
                return true;
            }
            case R.id.ic_more: {
                openMoreApps();
                return true;
            }
            case R.id.ic_fb: {
                openFacebookPage();
                return true;
            }
            case R.id.ic_rate: {
                rateApp();
                return true;
            }
            case R.id.ic_menu_search: {
                startActivity(new Intent(this, UsearchActivity.class));
                return true;
            }
            case R.id.ic_settings: {
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
    }

    @Override
    public void onPause() {
        pager.stopAutoScroll();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Keeps the search item each time the menu is prepared; only this assignment touches it.
        searchMenuItem = menu.findItem(R.id.ic_menu_search);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        pager.startAutoScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void rateApp() {
        final String appPkg = this.getPackageName();
        final String link = "market://details?id=" + appPkg;
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * Builds a chooser for an email-type intent and adds labeled intents for selected apps as
     * extra choices. Every message carries the store link of this package.
     */
    public void shareApp() {
        final Resources resources = this.getResources();
        final String appPkg = this.getPackageName();
        final String link = "market://details?id=" + appPkg;
        final String emailBody = "Install this app " + link;
        final Intent mailIntent = new Intent();
        mailIntent.setAction(Intent.ACTION_SEND);
        mailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        final String subject = resources.getString(R.string.app_name);
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        mailIntent.setType("message/rfc822");
        final PackageManager packageManager = this.getPackageManager();
        final String shareTitle = resources.getString(R.string.share_chooser_text);
        final List<LabeledIntent> intentList = new ArrayList<>();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        final Intent chooserIntent = Intent.createChooser(mailIntent, shareTitle);
        // The candidates are the apps that accept a plain-text send.
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            final ResolveInfo ri = resInfo.get(i);
            final String packageName = ri.activityInfo.packageName;
            // Matching is by substring of the package name. An email package becomes the target of
            // the mail intent, and a few social and messaging packages get their own explicit
            // intent.
            if (packageName.contains("android.email")) {
                mailIntent.setPackage(packageName);
            } else if (packageName.contains("twitter")
                    || packageName.contains("facebook")
                    || packageName.contains("mms")
                    || packageName.contains("android.gm")
                    || packageName.contains("com.whatsapp")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                if (packageName.contains("twitter") || packageName.contains("com.whatsapp")
                        || packageName.contains("facebook")
                        || packageName.contains("mms")) {
                    intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                } else if (packageName.contains("android.gm")) {
                    intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.setType("message/rfc822");
                }
                intentList.add(new LabeledIntent(
                        intent, packageName, ri.loadLabel(packageManager), ri.icon));
            } else {
                // Unlisted packages get no entry of their own; they only set the text on the mail
                // intent again.
                mailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
            }
        }
        // The labeled intents join the chooser as EXTRA_INITIAL_INTENTS, shown alongside the
        // chooser's own targets.
        final LabeledIntent[] extraIntents = intentList.toArray(
                new LabeledIntent[intentList.size()]);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        startActivity(chooserIntent);
    }

    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

}
