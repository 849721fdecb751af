package redgreen.entertainment.banglawaz;

class InitialLoadCallback implements com.google.firebase.database.ValueEventListener {

    final SplashScreen activity;

    InitialLoadCallback(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        System.out.println("We're done loading the initial " + snapshot.getChildrenCount() + " items");
        // After the initial items load, the update check runs and pendingFlag is cleared.
        activity.checkForUpdate();
        activity.pendingFlag  = false;
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
    }

}
