/* Stand-in for the proxy interface that Realm generates for TopTab (see Realm.java). */
package io.realm;

public interface redgreen_entertainment_data_TopTabRealmProxyInterface {
    String realmGet$CountDuration();
    void realmSet$CountDuration(String value);
    String realmGet$ThumbUrl();
    void realmSet$ThumbUrl(String value);
    int realmGet$appId();
    void realmSet$appId(int value);
    int realmGet$appSubId();
    void realmSet$appSubId(int value);
    String realmGet$duration();
    void realmSet$duration(String value);
    int realmGet$id();
    void realmSet$id(int value);
    Long realmGet$insertTime();
    void realmSet$insertTime(Long value);
    int realmGet$lastViewCount();
    void realmSet$lastViewCount(int value);
    String realmGet$pubTime();
    void realmSet$pubTime(String value);
    String realmGet$publisherName();
    void realmSet$publisherName(String value);
    int realmGet$sortOrder();
    void realmSet$sortOrder(int value);
    String realmGet$subTitle();
    void realmSet$subTitle(String value);
    String realmGet$totalViewCount();
    void realmSet$totalViewCount(String value);
    String realmGet$uTitle();
    void realmSet$uTitle(String value);
    String realmGet$uid();
    void realmSet$uid(String value);
}
