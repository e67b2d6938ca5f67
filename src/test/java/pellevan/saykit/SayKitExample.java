/*
 * Runs the SDK the way a host app would, under Robolectric. An activity is created, SayKit starts
 * with its key, the activity resumes and the main looper drains. A chunk is then started and
 * completed a second apart, and the device name, user id, installer and every sent event are
 * printed.
 */
package pellevan.saykit;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import pellevan.saykit.core.AppServices;
import pellevan.saykit.core.ChunkTracker;
import pellevan.saykit.core.DeviceInfo;
import pellevan.saykit.core.Event;
import pellevan.saykit.core.InstallerInfo;

/** The host app: its activity starts the SDK, then the game reports a chunk. */
@RunWith(RobolectricTestRunner.class)
public class SayKitExample {
    @Test
    public void run() throws InterruptedException {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create();
        // SayKit is started between create and start, the point where an activity's onCreate would
        // run.
        SayKit.start(activity.get(), "example-app-key");
        activity.start().resume();
        // Draining the main looper runs the work posted during start and resume before the
        // services are used.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        AppServices services = SayKit.getServices();
        ChunkTracker chunks = new ChunkTracker(services);
        chunks.reportStarted("forest", 3, "menu");
        // The sleep puts a second between the chunk's start and its completion.
        Thread.sleep(1000);
        chunks.reportCompleted("menu");

        DeviceInfo device = new DeviceInfo(services);
        System.out.println("device: " + device.deviceName + ", " + device.osName);
        System.out.println("user id: " + SayKit.getUserId().getValue());
        System.out.println("installer: " + new InstallerInfo(services).getInstallerPackageName());
        // Prints every event the sender holds, among them the chunk start and completion reported
        // above.
        for (Event event : services.getEventSender().getEvents()) {
            System.out.println("event: " + event);
        }
    }
}
