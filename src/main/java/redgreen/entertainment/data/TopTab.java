/*
 * Holds one tab item's identifiers, titles, thumbnail URL, view counts, publisher, times and
 * ordering data as a Realm model object. Each public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor, so a subclass overriding those accessors decides where values live. Both
 * constructors inject the Realm object context first when the instance is a RealmObjectProxy, then
 * set insertTime to 0 so that it starts non-null. The six-argument constructor fills only
 * appSubId, uid, uTitle, subTitle, ThumbUrl and insertTime; every other int starts at 0 and every
 * other String at null.
 */
package redgreen.entertainment.data;

import io.realm.RealmObject;
import io.realm.redgreen_entertainment_data_TopTabRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TopTab extends RealmObject implements redgreen_entertainment_data_TopTabRealmProxyInterface {

    private String uid;
    /**
     * Boxed Long, so unlike the int fields it can hold null when null is passed in.
     */
    private Long insertTime;
    private String uTitle, subTitle;
    /**
     * These ints default to 0 until their setters run; the six-argument constructor sets only
     * appSubId.
     */
    private int appId,id, lastViewCount, sortOrder, appSubId;
    /**
     * View count, publish time and durations are kept as text, so no numeric check or conversion
     * happens here.
     */
    private String ThumbUrl, totalViewCount, publisherName, pubTime, CountDuration;
    private String duration;

    /**
     * Constructor
     */
    public TopTab() {
        // Binds a managed proxy instance to its Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Gives insertTime a non-null default of 0, so an instance made with the no-argument
        // constructor returns 0 rather than null.
        realmSet$insertTime(0L);
    }

    public TopTab(int appSubId, String uid, String uTitle,
                  String subTitle, String thumbUrl, Long insertTime) {
        // Binds a managed proxy instance to its Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This default is replaced by the insertTime argument below, so passing null still leaves
        // the field null.
        realmSet$insertTime(0L);
        realmSet$appSubId(appSubId);
        realmSet$uid(uid);
        realmSet$uTitle(uTitle);
        realmSet$subTitle(subTitle);
        realmSet$ThumbUrl(thumbUrl);
        // Runs after the other setters; it is the last write to insertTime and overrides the 0 set
        // earlier.
        realmSet$insertTime(insertTime);
    }

    public int getAppId() {
        return realmGet$appId();
    }

    public int getAppSubId() {
        return realmGet$appSubId();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Returns the boxed value, which is null when null was passed in; unboxing it into a long
     * would then throw NullPointerException.
     */
    public Long getInsertTime() {
        return realmGet$insertTime();
    }

    public int getLastViewCount() {
        return realmGet$lastViewCount();
    }

    public String getPubTime() {
        return realmGet$pubTime();
    }

    public String getPublisherName() {
        return realmGet$publisherName();
    }

    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public String getSubTitle() {
        return realmGet$subTitle();
    }

    public String getThumbUrl() {
        return realmGet$ThumbUrl();
    }

    public String getTotalViewCount() {
        return realmGet$totalViewCount();
    }

    public String getUid() {
        return realmGet$uid();
    }

    /**
     * The name keeps the field's lowercase-u spelling, getuTitle, so callers must use exactly that
     * name.
     */
    public String getuTitle() {
        return realmGet$uTitle();
    }

    public void setAppId(int appId) {
        realmSet$appId(appId);
    }

    public void setAppSubId(int appSubId) {
        realmSet$appSubId(appSubId);
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setInsertTime(Long insertTime) {
        // Accepts null, which getInsertTime then returns unchanged.
        realmSet$insertTime(insertTime);
    }

    public void setLastViewCount(int lastViewCount) {
        realmSet$lastViewCount(lastViewCount);
    }

    public void setPubTime(String pubTime) {
        realmSet$pubTime(pubTime);
    }

    public void setPublisherName(String publisherName) {
        realmSet$publisherName(publisherName);
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public void setSubTitle(String subTitle) {
        realmSet$subTitle(subTitle);
    }

    public void setThumbUrl(String thumbUrl) {
        realmSet$ThumbUrl(thumbUrl);
    }

    public void setTotalViewCount(String totalViewCount) {
        realmSet$totalViewCount(totalViewCount);
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public void setuTitle(String uTitle) {
        realmSet$uTitle(uTitle);
    }

    /**
     * Reads the field spelled CountDuration, which is separate from duration; the two hold
     * independent values.
     */
    public String getCountDuration() {
        return realmGet$CountDuration();
    }

    public void setCountDuration(String countDuration) {
        realmSet$CountDuration(countDuration);
    }

    @Override
    public String realmGet$CountDuration() {
        return CountDuration;
    }

    @Override
    public String realmGet$ThumbUrl() {
        return ThumbUrl;
    }

    @Override
    public int realmGet$appId() {
        return appId;
    }

    @Override
    public int realmGet$appSubId() {
        return appSubId;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$insertTime() {
        // The raw field backs the value only while this accessor is not overridden.
        return insertTime;
    }

    @Override
    public int realmGet$lastViewCount() {
        return lastViewCount;
    }

    @Override
    public String realmGet$pubTime() {
        return pubTime;
    }

    @Override
    public String realmGet$publisherName() {
        return publisherName;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$subTitle() {
        return subTitle;
    }

    @Override
    public String realmGet$totalViewCount() {
        return totalViewCount;
    }

    @Override
    public String realmGet$uTitle() {
        return uTitle;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$CountDuration(String str) {
        this.CountDuration = str;
    }

    @Override
    public void realmSet$ThumbUrl(String str) {
        this.ThumbUrl = str;
    }

    @Override
    public void realmSet$appId(int i) {
        this.appId = i;
    }

    @Override
    public void realmSet$appSubId(int i) {
        this.appSubId = i;
    }

    @Override
    public void realmSet$duration(String str) {
        this.duration = str;
    }

    @Override
    public void realmSet$id(int i) {
        this.id = i;
    }

    @Override
    public void realmSet$insertTime(Long l) {
        // Null is stored as given; only the constructors supply the 0 default.
        this.insertTime = l;
    }

    @Override
    public void realmSet$lastViewCount(int i) {
        this.lastViewCount = i;
    }

    @Override
    public void realmSet$pubTime(String str) {
        this.pubTime = str;
    }

    @Override
    public void realmSet$publisherName(String str) {
        this.publisherName = str;
    }

    @Override
    public void realmSet$sortOrder(int i) {
        this.sortOrder = i;
    }

    @Override
    public void realmSet$subTitle(String str) {
        this.subTitle = str;
    }

    @Override
    public void realmSet$totalViewCount(String str) {
        this.totalViewCount = str;
    }

    @Override
    public void realmSet$uTitle(String str) {
        this.uTitle = str;
    }

    @Override
    public void realmSet$uid(String str) {
        this.uid = str;
    }

}
