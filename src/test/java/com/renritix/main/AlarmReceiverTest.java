/*
 * Calls AlarmReceiver.onReceive directly and reads what it posts through Robolectric's shadow of
 * the system NotificationManager. For each of the two reminder actions, the test checks the
 * notification's title string and that tapping it would start Main2Activity. An action the
 * receiver does not know must post nothing.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.NamazeJanaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /**
     * JUnit creates a new instance for each test, so these fields and the shadow start fresh every
     * time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Test
    public void eitherReminderPostsTheNotificationThatOpensTheMainScreen() {
        for (String action : new String[] {AlarmReceiver.Daily_ACTION, AlarmReceiver.Weekly_ACTION}) {
            // Clears the first action's notification so that get(0) on the second pass reads the
            // notification just posted.
            manager.cancelAll();
            new AlarmReceiver().onReceive(app, new Intent(action));

            Notification notification = notifications.getAllNotifications().get(0);
            assertEquals(app.getString(R.string.notification_msg),
                    notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // The PendingIntent's shadow returns the Intent it wraps, which is the screen the
            // notification opens.
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(Main2Activity.class.getName(), opens.getComponent().getClassName());
        }
    }

    @Test
    public void anotherActionPostsNothing() {
        // Matches neither reminder constant.
        new AlarmReceiver().onReceive(app, new Intent("com.renteren.otherAlarm"));
        assertEquals(0, notifications.size());
    }
}
