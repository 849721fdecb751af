/*
 * HTTP request initializer given to the YouTube builder by VideoSearchTask; initialize leaves
 * every outgoing request unchanged.
 */
package redgreen.entertainment.lib;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class VideoSearchInitializer implements HttpRequestInitializer {
    final VideoSearchTask task;

    VideoSearchInitializer(VideoSearchTask task) {
        this.task = task;
    }
    @Override
    public void initialize(HttpRequest request) {

    }
}
