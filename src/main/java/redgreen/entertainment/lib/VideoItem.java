/*
 * Carries one search hit as strings fixed at construction and read through plain getters, so an
 * instance does not change once built. The exception is duration, the one non-final field, which
 * the constructor leaves null.
 */
package redgreen.entertainment.lib;

import java.io.Serializable;

/**
 * One video found by a search. Serializable, since a SearchResult carries a list of them in a
 * Bundle.
 */
public class VideoItem implements Serializable {
    private final String title;
    private final String uid;
    private final String thumbUrl;
    private final String publisherName;
    private final String description;
    private final String viewCount;
    private final String pubTime;
    private String duration;

    /**
     * All seven arguments are Strings taken by position, so swapping two, say viewCount and
     * pubTime, still compiles and silently mislabels the item.
     */
    public VideoItem(String title, String uid, String thumbUrl, String publisherName, String description,
                     String viewCount, String pubTime) {
        this.title = title;
        this.uid = uid;
        this.thumbUrl = thumbUrl;
        this.publisherName = publisherName;
        this.description = description;
        this.viewCount = viewCount;
        this.pubTime = pubTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getDescription() {
        return description;
    }
}
