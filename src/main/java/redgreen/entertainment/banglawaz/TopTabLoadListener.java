/*
 * Firebase child listener for the splash screen that turns each added child into a TopTab and
 * saves it to the splash screen's Realm through a TopTabCopyTransaction. Changes, moves, removals
 * and cancellation are ignored, so the database only ever grows from this listener.
 */
package redgreen.entertainment.banglawaz;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import redgreen.entertainment.data.TopTab;

class TopTabLoadListener implements ChildEventListener
{

    final SplashScreen activity;

    TopTabLoadListener(SplashScreen activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String key)
    {

    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String key)
    {
        // getValue maps the snapshot's fields onto TopTab; this fires once for each child already
        // present when the listener is attached, then for each new one.
        TopTab tab = snapshot.getValue(TopTab.class);
        // executeTransaction runs and commits on the calling thread before returning.
        activity.realm.executeTransaction(new TopTabCopyTransaction(this, tab));
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String key)
    {
    }

    @Override
    public void onCancelled(DatabaseError error)
    {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot)
    {
    }

}
