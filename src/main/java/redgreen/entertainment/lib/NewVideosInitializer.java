/*
 * HTTP request initializer given to the YouTube builder by NewVideosTask; initialize leaves every
 * outgoing request unchanged.
 */
package redgreen.entertainment.lib;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class NewVideosInitializer implements HttpRequestInitializer {
    final NewVideosTask task;

    NewVideosInitializer(NewVideosTask task) {
        this.task = task;
    }

    @Override
    public void initialize(HttpRequest request) {

    }
}
