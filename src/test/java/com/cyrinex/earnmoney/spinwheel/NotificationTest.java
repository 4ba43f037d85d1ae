/*
 * One test: after login the main screen leaves a repeating alarm in the shadow AlarmManager, and
 * the test checks its type, interval and target. It then fires the alarm's PendingIntent and runs
 * the main looper, so NotificationReceiver handles the broadcast. Last, it inspects the one
 * notification that results: its title, text, large icon and the screen its tap opens.
 */
package com.cyrinex.earnmoney.spinwheel;

import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.freshBackend;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.openMainAs;
import static com.cyrinex.earnmoney.spinwheel.AppTestSupport.registerUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

/** The main screen schedules the 15-minute alarm; its broadcast posts one notification that opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void alarmEveryFifteenMinutesPostsANotificationThatOpensTheMainScreen() throws Exception {
        // openMainAs needs a registered user on a fresh backend; the alarm is scheduled only once
        // the main screen opens.
        freshBackend();
        registerUser("rich@mail.example", "Rich", 7000, 7000, "RICH01", "-");
        openMainAs("rich@mail.example");
        Context app = RuntimeEnvironment.getApplication();
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 15 * 60 * 1000 = 900000 ms between repeats.
        assertEquals(15 * 60 * 1000, alarm.getIntervalMs());
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isBroadcast());
        assertEquals(NotificationReceiver.class.getName(), operation.getSavedIntent().getComponent().getClassName());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // send() only queues the broadcast; idling the main looper lets the receiver run before
        // the count is read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one notification, so a single broadcast posts one and not more.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertFalse(notification.extras.getString(Notification.EXTRA_TITLE).isEmpty());
        assertFalse(notification.extras.getString(Notification.EXTRA_TEXT).isEmpty());
        assertNotNull(notification.getLargeIcon());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
