/*
 * Firebase Realtime Database value listener for the splash screen: once the data arrives it logs
 * the child count, runs checkForUpdate and clears pendingFlag.
 */
package redgreen.entertainment.banglawaz;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class InitialLoadCallback implements ValueEventListener {

    final SplashScreen activity;

    InitialLoadCallback(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        System.out.println("We're done loading the initial " + snapshot.getChildrenCount() + " items");
        activity.checkForUpdate();
        // Cleared only after checkForUpdate returns; a cancelled read leaves pendingFlag untouched
        // because onCancelled is empty.
        activity.pendingFlag  = false;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

}
