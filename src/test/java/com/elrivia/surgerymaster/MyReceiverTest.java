/*
 * Sends two broadcasts straight to MyReceiver, one with unityClass, title, message and id, and one
 * with no message. It then checks that only the complete one posted a notification. That
 * notification is looked up by its id extra, 7, and must carry the title and message, cancel
 * itself when tapped, and open the class named by MainActivity.ActivityName.
 */
package com.elrivia.surgerymaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Test
    public void broadcastPostsTheNotificationOnlyWithAllItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, MyReceiver.class).putExtra("unityClass", MainActivity.ActivityName)
                .putExtra("title", "Come back").putExtra("message", "Patients wait").putExtra("id", 7));
        app.sendBroadcast(new Intent(app, MyReceiver.class).putExtra("unityClass", MainActivity.ActivityName)
                .putExtra("title", "Come back").putExtra("id", 8));
        // Broadcasts are delivered on the main looper, so idling runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Patients wait", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.ActivityName,
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
