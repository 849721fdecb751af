/*
 * Runs one YouTube search for the query on whatever thread calls run, and posts the results to the
 * handler as a SearchResult under the Bundle key "Library". It reads the API root URL and a
 * comma-separated list of keys from default shared preferences, then tries each key in order until
 * one request succeeds. The response's next page token is stored under "next_page_token", the same
 * preference VideoSearchTask reads as its page token. Any exception other than a per-key
 * GoogleJsonResponseException ends the run with only a log line, and in that case the handler
 * receives no message.
 */
package redgreen.entertainment.lib;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import redgreen.entertainment.banglawaz.MainActivity;
import redgreen.entertainment.banglawaz.SplashScreen;

public class NewVideosTask implements Runnable {
    private final int limit, page;
    private final String query;
    private final Handler handler;
    private static YouTube youtube;

    public NewVideosTask(Handler handler, String query, int page, int limit) {
        this.handler = handler;
        this.query = query;
        this.page = page;
        this.limit = limit;
    }

    /**
     * Each step uses integer division, so values are truncated: 999 gives "999", 1500 gives "1K",
     * 2_500_000 gives "2M" and 3_000_000_000 gives "3B". A negative count falls into the first
     * branch and is returned as it is, for example "-5".
     */
    public static String formatCount(long count) {
        if (count < 1000) return "" + count;
        if (count < 1_000_000) return count / 1000 + "K";
        if (count < 1_000_000_000) return count / 1_000_000 + "M";
        return count / 1_000_000_000 + "B";
    }

    /**
     * Maps each search result, in order, to a VideoItem; an empty input only prints a notice and
     * returns an empty list. A result with no medium thumbnail or publish time would throw
     * NullPointerException here, which run catches, and then nothing is posted.
     */
    private List<VideoItem> toVideoItems(List<com.google.api.services.youtube.model.SearchResult> items) {
        String id, thumb, title, time, vCount;
        List<VideoItem> videos = new ArrayList<>();
        if (items.isEmpty()) {
            System.out.println(" There aren't any results for your query.");
        }
        for (int i = 0; i < items.size(); i++) {
            id = items.get(i).getId().getVideoId();
            thumb = items.get(i).getSnippet().getThumbnails().getMedium().getUrl();
            title = items.get(i).getSnippet().getTitle();
            time = timeAgo(items.get(i).getSnippet().getPublishedAt().getValue());
            // No view count is requested in the fields filter, so every item gets formatCount(0L),
            // which is "0".
            vCount = formatCount(0L);
             videos.add(new VideoItem(title, id, thumb, "", "", vCount, time));
        }
        return videos;
    }

    /**
     * A null token is skipped, so the previously stored token stays in place. commit writes
     * synchronously on the calling thread.
     */
    private void saveNextPageToken(String nextPageToken) {
        if (nextPageToken != null) {
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.getAppContext());
            preferences.edit().putString("next_page_token", nextPageToken).commit();
        }
    }

    /**
     * pubTime is epoch milliseconds, and the day count is truncated toward zero. For example, 3
     * days gives "New", 5 gives "5 days ago", 10 gives "1 weeks ago", 45 gives "1 months ago" and
     * 400 gives "1 years ago". A future pubTime makes diff negative, so days is at most 0 and the
     * result is "New".
     */
    public static String timeAgo(long pubTime) {

        // Current time in milliseconds
        long now = Calendar.getInstance().getTimeInMillis();
        long diff = now - pubTime;
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        if (days < 4)
            return "New";
        if (days < 7)
            return  days + " days ago";
        if (days < 30)
            return  (days / 7) + " weeks ago";
        // Months are counted as 30 days and years as 365, so 364 days gives "12 months ago".
        if (days < 365)
            return (days / 30) + " months ago";
        return (days / 365) + " years ago";
    }

    /**
     * Executes the request synchronously, so it needs a background thread; on Android, network
     * access on the main thread throws an exception, and that exception reaches the Throwable
     * catch below.
     */
    @Override
    public void run() {
        List<VideoItem> videos = new ArrayList<>();
        try {

            /**
             * The YouTube object is used to make all API requests. The last
             * argument is required, but because we don't need anything
             * initialized when the HttpRequest is initialized, we override
             * the interface and provide a no-op function.
             */

            youtube = new YouTube.Builder(new NetHttpTransport(),
                    new JacksonFactory(), new NewVideosInitializer(this))
                    .setApplicationName("BanglaWaz")
                    .setRootUrl(PreferenceManager.getDefaultSharedPreferences(MainActivity.getAppContext())
                            .getString("youtube_root_url", YouTube.DEFAULT_ROOT_URL))
                    .build();

            /**
             * The search.list request identifies search resources by
             * specifying a request parameter and a part parameter. This
             * request sets the q parameter to the user's search term.
             * The fields parameter filters the API response so only
             * video IDs, titles, thumbnail URLs and the next page token
             * get returned.
             */

            YouTube.Search.List
                    search = youtube.search().list("id,snippet");
            search.setVideoEmbeddable("true");
            search.setVideoSyndicated("true");
            search.setQ(this.query);
            search.setVideoDuration("long");
            search.setType("video");
            // No page token is set, so every run fetches the first page of at most 15 results.
            search.setMaxResults(15L);

            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.getAppContext());

            String[] items;
            try {
                // The stored value, or DeveloperKey.apiKey when none is stored, is split on
                // commas; "k1,k2" yields two keys that are tried in that order.
                items = preferences.getString(SplashScreen.apiKeyPref, DeveloperKey.apiKey).split(",");
            } catch (NumberFormatException e) {
                items = null;
            }

            // Limits the response to exactly the fields that toVideoItems and saveNextPageToken
            // read.
            search.setFields("items(id/videoId,snippet/title,snippet/publishedAt,snippet/thumbnails/medium/url),nextPageToken");
            SearchListResponse response = null;
            // Try each configured key until one request succeeds
            for (String key : items) {
                search.setKey(key);
                try {
                    // The first successful key ends the loop. A GoogleJsonResponseException, such
                    // as a refused key, moves on to the next key, while any other IOException
                    // leaves the loop and goes to the outer catch.
                    response = search.execute();
                    break;
                } catch (GoogleJsonResponseException e) {
                    System.err.println("There was an IO error: " +
                            e.getCause() + " : " + e.getMessage());
                }
            }
            // With every key refused there is no response, and an empty result is posted.
            List<com.google.api.services.youtube.model.SearchResult> searchResultList = response == null ? null : response.getItems();
            String nextTokens = response == null ? null : response.getNextPageToken();
            // When every key failed, the token is null, so the stored token is kept.
            saveNextPageToken(nextTokens);
            if (searchResultList != null) {
                videos = toVideoItems(searchResultList);
            }

            SearchResult searchResults = new SearchResult(this.query, videos);
            Bundle bundle = new Bundle();
            // The receiver must read the result with the same "Library" key.
            bundle.putSerializable("Library", searchResults);
            // Message.obtain reuses a pooled Message instead of allocating a new one.
            Message message = Message.obtain();
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (GoogleJsonResponseException e) {
            System.err.println("There was a service error: " +
                    e.getDetails().getCode() + " : " + e.getDetails().getMessage());
        } catch (IOException e) {
            System.err.println("There was an IO error: " +
                    e.getCause() + " : " + e.getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


}
