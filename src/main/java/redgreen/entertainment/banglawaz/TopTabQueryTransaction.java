package redgreen.entertainment.banglawaz;

import io.realm.RealmQuery;

import redgreen.entertainment.data.TopTab;

class TopTabQueryTransaction implements io.realm.C.a_2 {
  public void a(io.realm.C realm) {
    RealmQuery<TopTab> query = realm.b(TopTab.class);
    query.a("appSubId", Integer.valueOf(100));
    query.a();
    // Reads the static YouTubePlayActivity.videoUrl when it runs, so that field must be set before
    // this executes.
    query.a("uid", YouTubePlayActivity.videoUrl);
    query.b().a();
  }

  final YouTubePlayActivity.VideoDeleter owner;

  TopTabQueryTransaction(YouTubePlayActivity.VideoDeleter owner) {
    this.owner = owner;
  }
}
