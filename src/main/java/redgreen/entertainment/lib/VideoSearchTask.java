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

/**
 * Runs one search on whichever thread calls run() and posts a SearchResult to the handler, an empty
 * one when every key is refused. On any other error it only logs, and the handler receives no
 * message.
 */
public class VideoSearchTask implements Runnable {
    /**
     * Define a global instance of a Youtube object, which will be used
     * to make YouTube Data API requests.
     */
    private static YouTube youtube;
    private final int limit, page;
    private final String query;
    private final Handler handler;

    public VideoSearchTask(Handler handler, String query, int page, int limit) {
        this.handler = handler;
        this.query = query;
        this.page = page;
        this.limit = limit;
    }

    private String getNextPageToken() {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(MainActivity.getAppContext());
        // Returns "s" when no token has been saved yet. NewVideosTask writes the same key.
        return preferences.getString("next_page_token", "s");
    }

    /**
     * Truncates rather than rounds: 999 gives "999", 1_500 gives "1K", 2_345_678 gives "2M" and
     * 3_000_000_000 gives "3B". Negative counts are returned as plain numbers.
     */
    public static String formatCount(long count) {
        if (count < 1000) return "" + count;
        if (count < 1_000_000) return count / 1000 + "K";
        if (count < 1_000_000_000) return count / 1_000_000 + "M";
        return count / 1_000_000_000 + "B";
    }

    private List<VideoItem> toVideoItems(List<com.google.api.services.youtube.model.SearchResult> items) {
        String id, thumb, title, time, vCount;
        List<VideoItem> videos = new ArrayList<>();
        // An empty list is only logged. The loop is skipped and an empty list comes back.
        if (items.isEmpty()) {
            System.out.println(" There aren't any results for your query.");
        }
        for (int i = 0; i < items.size(); i++) {
            id = items.get(i).getId().getVideoId();
            thumb = items.get(i).getSnippet().getThumbnails().getMedium().getUrl();
            title = items.get(i).getSnippet().getTitle();
            time = timeAgo(items.get(i).getSnippet().getPublishedAt().getValue());
            vCount = formatCount(0L);
             videos.add(new VideoItem(title, id, thumb, "", "", vCount, time));
        }
        return videos;
    }

    private void saveNextPageToken(String nextPageToken) {
        // A null token leaves the previously stored one in place. commit() writes synchronously,
        // so the next getNextPageToken sees the new value.
        if (nextPageToken != null) {
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.getAppContext());
            preferences.edit().putString("next_page_token", nextPageToken).commit();
        }
    }

    /**
     * Whole days are truncated, so 10 days gives "1 weeks ago" and 45 gives "1 months ago".
     * "Today" appears only when pubTime is at least a full day in the future; less than that
     * yields "0 days ago".
     */
    public static String timeAgo(long pubTime) {

        // Current time in milliseconds
        long now = Calendar.getInstance().getTimeInMillis();
        long diff = now - pubTime;
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        if (days < 0)
            return "Today";
        if (days < 7)
            return  days + " days ago";
        if (days < 30)
            return  (days / 7) + " weeks ago";
        if (days < 365)
            return (days / 30) + " months ago";
        return (days / 365) + " years ago";
    }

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
                    new JacksonFactory(), new VideoSearchInitializer(this))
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

            // Resumes from the token saved by the last response of either task.
            String pageToken = getNextPageToken();
            YouTube.Search.List
                    search = youtube.search().list("id,snippet");
            search.setQ(this.query);
            search.setPageToken(pageToken);
            search.setVideoDuration("long");
            search.setType("video");
            search.setVideoEmbeddable("true");
            search.setVideoSyndicated("true");
            search.setMaxResults(10L);

            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.getAppContext());

            String[] items;
            try {
                // Keys are stored as one comma-separated preference, with the native key as the
                // fallback when none is stored. For example, "k1,k2" gives two attempts, in that
                // order.
                items = preferences.getString(SplashScreen.apiKeyPref, DeveloperKey.apiKey).split(",");
            } catch (NumberFormatException e) {
                items = null;
            }

            // Only the fields named in this mask come back. Any field newly read in toVideoItems
            // has to be added here too.
            search.setFields("items(id/videoId,snippet/title,snippet/publishedAt,snippet/thumbnails/medium/url),nextPageToken");
            SearchListResponse response = null;
            // Try each configured key until one request succeeds
            for (String key : items) {
                search.setKey(key);
                try {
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
            // The token is saved before the items are converted, so it advances even if the
            // conversion then throws.
            saveNextPageToken(nextTokens);
            if (searchResultList != null) {
                videos = toVideoItems(searchResultList);
            }
            SearchResult searchResults = new SearchResult(this.query, videos);
            Bundle bundle = new Bundle();
            // The receiver looks the result up under "Library".
            bundle.putSerializable("Library", searchResults);
            Message message = Message.obtain();
            message.setData(bundle);
            // The message is handled on the handler's own thread, not the one running this task.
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
