/*
 * A Realm transaction that deletes every TopTab whose appSubId is 100 and whose uid equals the
 * static YouTubePlayActivity.videoUrl as read when execute runs. Sub id 100 is the group
 * MainActivity sorts newest first.
 */
package redgreen.entertainment.banglawaz;

import io.realm.Realm;
import io.realm.RealmQuery;

import redgreen.entertainment.data.TopTab;

class RemoveRecentTabTransaction implements Realm.Transaction {
  public void execute(Realm realm) {
    RealmQuery<TopTab> query = realm.where(TopTab.class);
    query.equalTo("appSubId", Integer.valueOf(100));
    query.and();
    query.equalTo("uid", YouTubePlayActivity.videoUrl);
    query.findAll().deleteAllFromRealm();
  }

  final YouTubePlayActivity.PlayerEventListener owner;

  RemoveRecentTabTransaction(YouTubePlayActivity.PlayerEventListener owner) {
    this.owner = owner;
  }
}
