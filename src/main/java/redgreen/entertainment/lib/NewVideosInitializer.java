package redgreen.entertainment.lib;

import b.c.b.a.b.n;
import b.c.b.a.b.p;

class NewVideosInitializer implements p {
    final NewVideosTask task;

    NewVideosInitializer(NewVideosTask task) {
        this.task = task;
    }

    @Override
    public void a(n request) {

    }
}
