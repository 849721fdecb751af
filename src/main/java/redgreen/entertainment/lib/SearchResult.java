/*
 * Serializable holder pairing a query with its videos so a task can put it into a Bundle; only the
 * video list has a getter.
 */
package redgreen.entertainment.lib;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {
    private List<VideoItem> videos;
    private String query;

    public SearchResult(String query, List<VideoItem> videos) {
        this.query = query;
        this.videos = videos;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }
}
