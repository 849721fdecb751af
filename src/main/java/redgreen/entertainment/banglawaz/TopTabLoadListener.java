package redgreen.entertainment.banglawaz;

import redgreen.entertainment.data.TopTab;

class TopTabLoadListener implements b.c.c.d.a_2
{

    final SplashScreen activity;

    TopTabLoadListener(SplashScreen activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(b.c.c.d.b_2 snapshot, String key)
    {

    }

    @Override
    public void b(b.c.c.d.b_2 snapshot, String key)
    {
        // Each item reported here is mapped to TopTab and written in its own Realm transaction;
        // the other callbacks do nothing.
        TopTab tab = snapshot.a(TopTab.class);
        activity.realm.a(new TopTabCopyTransaction(this, tab));
    }

    @Override
    public void c(b.c.c.d.b_2 snapshot, String key)
    {
    }

    @Override
    public void a(b.c.c.d.c_2 error)
    {
    }

    @Override
    public void a(b.c.c.d.b_2 snapshot)
    {
    }

}
