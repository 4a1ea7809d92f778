/*
 * Tests the settings fragment as the drawer places it in Main2Activity's content frame. It covers
 * the two translation boxes that exclude each other, and the daily and weekly reminder boxes that
 * schedule and cancel repeating alarms, read through ShadowAlarmManager. Before each test the
 * default time zone is shifted so that local time falls in the 14:00 hour, which makes the
 * expected trigger day predictable. TimeZone.setDefault is process-wide, so the @After method
 * restores the zone.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.CheckBoxPreference;

import com.NamazeJanaza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final TimeZone timeZone = TimeZone.getDefault();
    private ActivityController<Main2Activity> main;
    private SettingsFragment settings;
    private ShadowAlarmManager alarms;

    /** Settings as the drawer shows them, in a time zone where it is now afternoon. */
    @Before
    public void openSettings() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is 14 minus the UTC hour. At 03 UTC that gives GMT+11 and at 20 UTC it gives
        // GMT-6, both making the local hour 14. Offsets range from GMT-9 (23 UTC) to GMT+14 (0
        // UTC), and %+d keeps the sign, as in GMT+0.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - utcHour)));

        // setup drives the activity through create, start and resume before the drawer is used.
        main = Screens.main();
        Main2Activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Screens.idle();
        settings = (SettingsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        alarms = shadowOf((AlarmManager) main.get().getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(timeZone);
    }

    private CheckBoxPreference box(String key) {
        return settings.findPreference(key);
    }

    @Test
    public void englishAndUrduExcludeEachOtherEvenAfterAGarbageCollection() {
        CheckBoxPreference urdu = box("pref_translation_urdu");
        CheckBoxPreference english = box("pref_translation_english");
        SharedPreferences translation = RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_translation", Context.MODE_PRIVATE);
        assertTrue(urdu.isChecked());
        // A collection runs before any click, and the boxes must still exclude each other
        // afterwards.
        System.gc();

        english.performClick();
        assertFalse(urdu.isChecked());
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check.
        assertTrue(translation.getBoolean("english_translation", false));
        assertFalse(translation.getBoolean("urdu_translation", true));

        urdu.performClick();
        assertFalse(english.isChecked());
        assertTrue(translation.getBoolean("urdu_translation", false));
        assertFalse(translation.getBoolean("english_translation", true));
    }

    /**
     * Checks the next scheduled alarm's action, its repeat interval, and that it fires on the hour
     * in local time.
     */
    private ShadowAlarmManager.ScheduledAlarm scheduled(String action, long interval, int hour) {
        // peek leaves the alarm in place, so a later cancel can still be observed.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(action, shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(interval, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        return alarm;
    }

    @Test
    public void dailyBoxSchedulesTonightsReminderAndUncheckingCancelsIt() {
        box("pref_key_notif_daily").performClick();
        // At 14:00 local time, 21:00 is still ahead, so the first trigger falls on the same day of
        // the year.
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled(AlarmReceiver.Daily_ACTION, AlarmManager.INTERVAL_DAY, 21);
        Calendar at = Calendar.getInstance();
        int today = at.get(Calendar.DAY_OF_YEAR);
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(today, at.get(Calendar.DAY_OF_YEAR));

        // The alarm's broadcast reaches AlarmReceiver through the manifest, and it posts the reminder.
        alarms.fireAlarm(alarm);
        Screens.idle();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is expected from the single firing.
        assertEquals(1, shadowOf(notifications).size());

        // A second click unticks the box, and the scheduled list must then be empty.
        box("pref_key_notif_daily").performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void weeklyBoxSchedulesSundayMorningAndUncheckingCancelsIt() {
        box("pref_key_notif_weekly").performClick();
        // The repeat interval is 7 × 86,400,000 = 604,800,000 ms, and the alarm fires at 07:00.
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled(AlarmReceiver.Weekly_ACTION, 7 * AlarmManager.INTERVAL_DAY, 7);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.SUNDAY, at.get(Calendar.DAY_OF_WEEK));

        box("pref_key_notif_weekly").performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aSettingsScreenThatIsGoneNoLongerActs() {
        // Destroying the activity takes the fragment with it. After that, writing the daily key
        // straight into the default preferences must schedule nothing.
        main.pause().stop().destroy();

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_key_notif_daily", true).commit();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
