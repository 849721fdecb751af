/*
 * Holds one book's id, title, author, image URL and description as a Realm model object. Every
 * public getter and setter goes through the matching realmGet$ or realmSet$ method rather than
 * touching a field, so a subclass that overrides those accessors replaces the field storage for
 * all callers. The constructor first checks whether the instance is a RealmObjectProxy and, if so,
 * injects the object context before any field is used.
 */
package redgreen.entertainment.data;

import io.realm.RealmObject;
import io.realm.redgreen_entertainment_data_BookRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Book extends RealmObject implements redgreen_entertainment_data_BookRealmProxyInterface {

    private int id;
    private String title,author,imageUrl,description;

    public Book() {
        // Binds a managed proxy instance to its Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuthor() {
        // Reading through realmGet$author instead of the field keeps an overriding accessor in
        // effect; returning author directly would bypass it.
        return realmGet$author();
    }

    public void setAuthor(String author) {
        // The setter delegates the same way, so a value written here goes wherever realmSet$author
        // puts it.
        realmSet$author(author);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$author() {
        // The plain field backs the value only while this accessor is not overridden.
        return author;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$author(String str) {
        this.author = str;
    }

    @Override
    public void realmSet$description(String str) {
        this.description = str;
    }

    @Override
    public void realmSet$id(int i) {
        this.id = i;
    }

    @Override
    public void realmSet$imageUrl(String str) {
        this.imageUrl = str;
    }

    @Override
    public void realmSet$title(String str) {
        this.title = str;
    }
}
