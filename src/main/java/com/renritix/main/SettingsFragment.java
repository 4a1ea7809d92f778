/*
 * Shows the app's settings screen and reacts to each change in the default shared preferences. A
 * listener registered in onCreate and removed in onDestroy turns the daily and weekly notification
 * switches into scheduled or cancelled repeating broadcast alarms. It also keeps the Urdu and
 * English translation checkboxes opposite to each other and copies the choice into a separate
 * private preferences file. Each alarm is identified by its broadcast action and request code, so
 * the set and cancel methods must build matching PendingIntents. The hosting activity must
 * implement OnFragmentInteractionListener, or attaching fails.
 */
package com.renritix.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.NamazeJanaza.R;

import java.util.Calendar;

public class SettingsFragment  extends PreferenceFragmentCompat {

    /**
     * Private file "pref_translation" that receives the urdu_translation and english_translation
     * flags; it is a different file from the default preferences the listener watches.
     */
    SharedPreferences myPreference ;
    CheckBoxPreference checkBoxUrduTranslation, checkBoxEnglishTranslation;
    // SharedPreferences holds its listeners weakly, so the fragment keeps this one while it lives.
    SharedPreferences.OnSharedPreferenceChangeListener listener;

        private OnFragmentInteractionListener mListener;

        public SettingsFragment() {
            // Required empty public constructor
        }


        public static SettingsFragment newInstance(){
            SettingsFragment settingsFragment = new SettingsFragment();
            Bundle args = new Bundle();
            settingsFragment.setArguments(args);
            return settingsFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Keys the listener compares against; they must match the keys declared in
            // R.xml.preferences, and the comparison ignores case.
            final String PREF_NOTIF_DAILY = "pref_key_notif_daily";
            final String PREF_NOTIF_WEEKLY = "pref_key_notif_weekly";
            final String PREF_TRANSLATION_URDU = "pref_translation_urdu";
            final String PREF_TRANSLATION_ENGLISH = "pref_translation_english";

            addPreferencesFromResource(R.xml.preferences);

            // Must come after addPreferencesFromResource, because both checkboxes exist only once
            // the XML has been loaded, and the listener toggles both of them.
            checkBoxUrduTranslation = findPreference("pref_translation_urdu");
            checkBoxEnglishTranslation = findPreference("pref_translation_english");

            myPreference = getContext().getSharedPreferences("pref_translation", Context.MODE_PRIVATE);
            // One editor is created here and reused by every later callback; each translation
            // branch commits it synchronously, so the flag is stored before the callback returns.
            SharedPreferences.Editor editorTranslation = myPreference.edit();

            // The default preferences are where the switch and checkbox values are written;
            // onDestroy must unregister from this same file.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                public void onSharedPreferenceChanged(SharedPreferences prefs,
                                                      String key)
                {
                    // Each branch reads the new value with default false, so a removed key counts
                    // as switched off and cancels the matching alarm.
                    if (key.equalsIgnoreCase(PREF_NOTIF_DAILY)) {
                        if(prefs.getBoolean(key, false)){
                            setDailyNotification();
                        }
                        else {
                            cancelDailyNotification();
                        }
                    }
                    else if(key.equalsIgnoreCase(PREF_NOTIF_WEEKLY)){
                        if(prefs.getBoolean(key, false)){
                            setWeeklyNotification();
                        }
                        else {
                            cancelWeeklyNotification();
                        }
                    }
                    else if(key.equalsIgnoreCase(PREF_TRANSLATION_URDU)){
                        // Turning Urdu on forces English off, and turning Urdu off forces English
                        // on, so exactly one translation stays checked. Example: unchecking Urdu
                        // stores urdu_translation=false, checks English and unchecks Urdu. This
                        // branch writes only urdu_translation; english_translation is written only
                        // by the English branch.
                        if(prefs.getBoolean(key, false)){
                            editorTranslation.putBoolean("urdu_translation", true);
                            checkBoxEnglishTranslation.setChecked(false);
                            checkBoxUrduTranslation.setChecked(true);
                        }
                        else {
                            editorTranslation.putBoolean("urdu_translation", false);
                            checkBoxEnglishTranslation.setChecked(true);
                            checkBoxUrduTranslation.setChecked(false);
                        }
                        editorTranslation.commit();
                    }
                    else if(key.equalsIgnoreCase(PREF_TRANSLATION_ENGLISH)){
                        if(prefs.getBoolean(key, false)){
                            editorTranslation.putBoolean("english_translation", true);
                            checkBoxUrduTranslation.setChecked(false);
                            checkBoxEnglishTranslation.setChecked(true);
                        }
                        else {
                            editorTranslation.putBoolean("english_translation", false);
                            checkBoxUrduTranslation.setChecked(true);
                            checkBoxEnglishTranslation.setChecked(false);
                        }
                        editorTranslation.commit();
                    }
                }
            };
            // Paired with the unregister call in onDestroy; between the two, every change to the
            // watched keys reschedules alarms or updates the translation flags.
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Must pass the same listener object that was registered, which is why it is kept in a
            // field rather than recreated.
            PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String s) {

        }

        public void onButtonPressed(Uri uri) {
            if (mListener != null) {
                mListener.onFragmentInteraction(uri);
            }
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Fails fast with a RuntimeException when the host does not implement the interface,
            // so mListener is non-null from onAttach until onDetach.
            if (context instanceof OnFragmentInteractionListener) {
                mListener = (OnFragmentInteractionListener) context;
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement OnFragmentInteractionListener");
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
            mListener = null;
        }

        /**
         * Matches the alarm by action "com.renteren.dailyAlarm" and request code 0, the same
         * pair setDailyNotification uses. If either changes in only one place, the scheduled alarm
         * can no longer be cancelled here.
         */
        public void cancelDailyNotification(){
            AlarmManager mgr = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent intent= new Intent("com.renteren.dailyAlarm");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mgr.cancel(pendingIntent);
        }

        /**
         * Mirrors cancelDailyNotification for the weekly alarm. It matches by action
         * "com.renteren.weeklyAlarm" and request code 1, the pair setWeeklyNotification uses.
         */
        public void cancelWeeklyNotification(){
            AlarmManager mgr = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent intent= new Intent("com.renteren.weeklyAlarm");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mgr.cancel(pendingIntent);
        }

        public void setDailyNotification(){
            AlarmManager mgr = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent intent= new Intent("com.renteren.dailyAlarm");
            // FLAG_UPDATE_CURRENT reuses the PendingIntent for this action and request code, so
            // calling this again replaces the earlier daily schedule instead of adding a second
            // one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // The first trigger is 21:00:00 today in local time; it then repeats every
            // INTERVAL_DAY, which is 86,400,000 ms, and the system may shift each delivery because
            // the repeat is inexact.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 21);

            // With setInexactRepeating(), you have to use one of the AlarmManager interval
            // constants--in this case, AlarmManager.INTERVAL_DAY.
            mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        public void setWeeklyNotification(){
            AlarmManager mgr = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent intent= new Intent("com.renteren.weeklyAlarm");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Sunday at 7
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            // DAY_OF_WEEK moves the date to the Sunday of the current week as the Calendar's
            // locale defines that week, so it can be earlier or later than today.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

            // The interval INTERVAL_DAY * 7 is 604,800,000 ms, one week; request code 1 keeps this
            // alarm apart from the daily one, which uses code 0.
            mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7, pendingIntent);
        }

        @Override
        public void onResume() {
            super.onResume();

            // Highlights Settings in the drawer whenever this screen becomes visible again. The
            // drawer is unset when a restarted process has brought back only the Janaza screen.
            Main2Activity.idDrawerSelected = R.id.nav_settings;
            if (Main2Activity.navigationView != null) {
                Main2Activity.navigationView.setCheckedItem(Main2Activity.idDrawerSelected);
            }
        }

    /**
         * This interface must be implemented by activities that contain this
         * fragment to allow an interaction in this fragment to be communicated
         * to the activity and potentially other fragments contained in that
         * activity.
         */
        public interface OnFragmentInteractionListener {
            void onFragmentInteraction(Uri uri);
        }

}
