package redgreen.entertainment.banglawaz;

import redgreen.entertainment.data.TopTab;

class TopTabLoadListener implements com.google.firebase.database.ChildEventListener
{

    final SplashScreen activity;

    TopTabLoadListener(SplashScreen activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChildChanged(com.google.firebase.database.DataSnapshot snapshot, String key)
    {

    }

    @Override
    public void onChildAdded(com.google.firebase.database.DataSnapshot snapshot, String key)
    {
        // Each item reported here is mapped to TopTab and written in its own Realm transaction;
        // the other callbacks do nothing.
        TopTab tab = snapshot.getValue(TopTab.class);
        activity.realm.executeTransaction(new TopTabCopyTransaction(this, tab));
    }

    @Override
    public void onChildMoved(com.google.firebase.database.DataSnapshot snapshot, String key)
    {
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error)
    {
    }

    @Override
    public void onChildRemoved(com.google.firebase.database.DataSnapshot snapshot)
    {
    }

}
