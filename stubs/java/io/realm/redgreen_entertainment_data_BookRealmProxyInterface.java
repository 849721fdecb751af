/* Stand-in for the proxy interface that Realm generates for Book (see Realm.java). */
package io.realm;

public interface redgreen_entertainment_data_BookRealmProxyInterface {
    String realmGet$author();
    void realmSet$author(String value);
    String realmGet$description();
    void realmSet$description(String value);
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    String realmGet$title();
    void realmSet$title(String value);
}
