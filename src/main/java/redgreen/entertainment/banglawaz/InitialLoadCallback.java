package redgreen.entertainment.banglawaz;

class InitialLoadCallback implements b.c.c.d.s {

    final SplashScreen activity;

    InitialLoadCallback(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.c.d.b_2 params) {
        System.out.println("We're done loading the initial " + params.a() + " items");
        activity.prefs.edit();
        // After the initial items load, the update check runs and pendingFlag is cleared.
        activity.checkForUpdate();
        activity.pendingFlag  = false;
    }

    @Override
    public void a(b.c.c.d.c_2 error) {
    }

}
