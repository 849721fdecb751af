package redgreen.entertainment.lib;

import b.c.b.a.b.n;
import b.c.b.a.b.p;

class VideoSearchInitializer implements p {
    final VideoSearchTask task;

    VideoSearchInitializer(VideoSearchTask task) {
        this.task = task;
    }
    /**
     * Leaves every request exactly as built; nothing extra is applied.
     */
    @Override
    public void a(n request) {

    }
}
