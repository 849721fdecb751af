/*
 * The start: runs the app as Android would, under Robolectric (its host here). It starts the web
 * services stand-in, points the settings at it and at the sample data in stubs/data, launches the
 * manifest's launcher activity, starts each activity that one asks for, then prints the visible
 * texts of the screen it lands on and writes a PNG of it.
 *
 *   mvn -q test-compile exec:exec@start
 */
package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Set;

import standin.WebServicesStandIn;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    /**
     * Expects the sample-data directory in args[0] and the PNG path in args[1]; with fewer
     * arguments this throws ArrayIndexOutOfBoundsException. Everything Launch needs is passed as
     * system properties, because JUnitCore runs it in this same JVM and a test method takes no
     * arguments.
     */
    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args[0]);
        Path screenshot = Paths.get(args[1]);
        WebServicesStandIn services = new WebServicesStandIn(data.resolve("catalogue.json"), data.resolve("thumbnail.png"),
                Set.of("sample-key"));
        Path database = Files.createTempFile("database", ".json");
        // The copy replaces every ${server} with the running services' base URL, so links in the
        // sample data reach them, and the original database.json is left untouched.
        Files.writeString(database, Files.readString(data.resolve("database.json")).replace("${server}", services.baseUrl()));
        System.setProperty("firebase.database.file", database.toString());
        System.setProperty("firebase.remoteconfig.file", data.resolve("remote-config.properties").toString());
        // Routes plain-HTTP connections that honour the standard proxy properties to the services'
        // port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(services.port()));
        System.setProperty("standin.base.url", services.baseUrl());
        System.setProperty("standin.screenshot", screenshot.toString());
        // runClasses does not throw when a test fails; it only collects the failures, hence the
        // traces printed below and exit code 1.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        services.stop();
        // System.exit ends the JVM even if threads started during the run are still alive; the
        // code is 0 only when every test in Launch passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void start() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the root URL is stored before any activity is built
            // below.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("youtube_root_url", System.getProperty("standin.base.url")).commit();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // Each round builds one activity, lets it settle, then drains every intent it queued.
            // The last intent aimed at this app's own package becomes the next screen, and intents
            // for other packages are dropped. So if A queues B and then C, C is built next and B
            // is never shown. The loop ends on the first screen that starts no in-package
            // activity.
            while (intent != null) {
                ComponentName component = intent.getComponent();
                System.out.println("start: " + component.getShortClassName());
                // setup drives create, start, resume and the first layout, so the decor view has a
                // size by the time settle draws it.
                screen = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                settle(screen);
                intent = null;
                for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                        intent = next;
                    }
                }
            }
            System.out.println("screen: " + screen.getClass().getSimpleName());
            View root = screen.getWindow().getDecorView();
            print(root);
            Bitmap bitmap = draw(screen);
            String screenshot = System.getProperty("standin.screenshot");
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + screenshot);
        }

        /** Draws a frame of the screen, as the device's display would. */
        private static Bitmap draw(Activity screen) {
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a view that was never laid out has
            // width or height 0, and createBitmap throws for that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            return bitmap;
        }

        /** Lets background work, the main looper and the display run for about four seconds. */
        private static void settle(Activity screen) throws InterruptedException {
            // 40 rounds of 100 ms move the main looper's clock forward 4 s while also sleeping 4 s
            // of wall time. This lets delayed posts run and gives real background threads time to
            // post their results; drawing each round runs the draw pass as frames would.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                draw(screen);
                Thread.sleep(100);
            }
        }

        private static void print(View view) {
            // An invisible or gone view hides its whole subtree, so nothing below it is printed;
            // empty texts are skipped, and output follows depth-first tree order.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
