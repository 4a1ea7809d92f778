/*
 * Tests the Janaza screen as reached from the main screen's button. It covers the ad banner,
 * procedure text in Urdu or English, the dua list with its scroll-to-top button, tab styling, and
 * how Back steps out of settings and then leaves. Each test gets a freshly opened screen from the
 * @Before method. click idles the main looper so fragment transactions finish before the test
 * checks anything.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NamazeJanaza.R;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NimazJanazaActivityTest {

    private NimazJanazaActivity janaza;

    @Before
    public void openJanaza() {
        janaza = Screens.janaza();
    }

    private Fragment shown() {
        // Whichever fragment currently fills the container that the tabs and the settings icon
        // replace.
        return janaza.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes three string resource ids and compares them with the text rendered in the shown
     * fragment.
     */
    private void assertProcedure(NimazJanazaActivity activity, int title, int masnoon, int procedure) {
        assertEquals(activity.getString(title), text(activity, R.id.tv_janaza_procedure_title));
        assertEquals(activity.getString(masnoon), text(activity, R.id.tv_janaza_masnoor));
        assertEquals(activity.getString(procedure), text(activity, R.id.tv_janaza_procedure));
    }

    private void click(int id) {
        janaza.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Searches only the fragment container's subtree, so ids resolve among the shown fragment's
     * views.
     */
    private String text(NimazJanazaActivity activity, int id) {
        return text(activity.findViewById(R.id.fragment_container), id);
    }

    @Test
    public void bannerContainerHoldsTheShownAdView() {
        LinearLayout banner = janaza.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // isShown is true only when the view and every ancestor are visible.
        assertTrue(banner.getChildAt(0).isShown());
    }

    @Test
    public void procedureTabShowsUrduByDefaultAndEnglishWhenChosen() {
        // With no saved preference, the procedure tab shows Urdu.
        assertProcedure(janaza, R.string.str_janaza_procedure_urdu, R.string.janaza_masnoon_urdu, R.string.janaza_urdu_procedure);

        // commit writes synchronously, then a second screen is opened to read the new language.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_translation", Context.MODE_PRIVATE)
                .edit().putBoolean("english_translation", true).commit();
        assertProcedure(Screens.janaza(), R.string.str_janaza_procedure_english, R.string.janaza_masnoon_english,
                R.string.janaza_english_procedure);
    }

    @Test
    public void duaTabShowsEachDuaAndItsButtonGoesBackToTheFirst() {
        click(R.id.layout_tab2);
        RecyclerView list = janaza.findViewById(R.id.recyclerViewTranslation);
        Resources res = janaza.getResources();
        String[] arabic = res.getStringArray(R.array.janaza_daua_arabic);
        // The Urdu arrays match the default language, and all three are indexed in step with the
        // Arabic one.
        String[] translation = res.getStringArray(R.array.janaza_dua_urdu_translation);
        String[] person = res.getStringArray(R.array.janaza_person_urdu);

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(arabic.length, adapter.getItemCount());
        for (int i = 0; i < arabic.length; i++) {
            // Rows are created and bound straight through the adapter, so even off-screen
            // positions are checked.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(arabic[i], text(row.itemView, R.id.tv_janaza_arabic));
            assertEquals(translation[i], text(row.itemView, R.id.tv_urduEnglish_translation));
            assertEquals(person[i], text(row.itemView, R.id.tv_janaza_person));
        }

        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Scrolling to the last row makes the first visible position greater than 0, giving the up
        // button something to undo.
        list.scrollToPosition(arabic.length - 1);
        Screens.idle();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        View up = janaza.findViewById(R.id.fav_up_translation);
        up.performClick();
        Screens.idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());

        long now = SystemClock.uptimeMillis();
        // A drag from y 200 to y 100 hides the up button while the finger is down. The ACTION_UP
        // 1000 ms later, plus an idle, must bring it back.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        assertEquals(View.GONE, up.getVisibility());
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 100, 0));
        Screens.idle();
        assertEquals(View.VISIBLE, up.getVisibility());
    }

    @Test
    public void tabClickSwapsFragmentColoursAndBoldLabel() {
        click(R.id.layout_tab2);
        assertTrue(shown() instanceof JanazaDuaFragment);
        assertTabs(R.id.layout_tab2, R.id.tv_translation, R.id.layout_tab1, R.id.tv_qul_nm);

        click(R.id.layout_tab1);
        assertTrue(shown() instanceof JanazaProcedureFragment);
        assertTabs(R.id.layout_tab1, R.id.tv_qul_nm, R.id.layout_tab2, R.id.tv_translation);
    }

    private void assertTabs(int chosen, int chosenLabel, int other, int otherLabel) {
        // The chosen tab is the darker #003A74 and the other is #0161c1. Both backgrounds must be
        // ColorDrawable for the casts to succeed.
        assertEquals(Color.parseColor("#003A74"), ((ColorDrawable) janaza.findViewById(chosen).getBackground()).getColor());
        assertEquals(Color.parseColor("#0161c1"), ((ColorDrawable) janaza.findViewById(other).getBackground()).getColor());
        assertEquals(Typeface.BOLD, ((TextView) janaza.findViewById(chosenLabel)).getTypefaceStyle());
        assertEquals(Typeface.NORMAL, ((TextView) janaza.findViewById(otherLabel)).getTypefaceStyle());
    }

    @Test
    public void backFromSettingsRestoresTheTabInTheChosenLanguageOnEveryVisit() {
        click(R.id.img_setting);
        SettingsFragment settings = (SettingsFragment) shown();
        // Ticks the English box while settings is shown, so going back must redraw the tab in
        // English.
        settings.findPreference("pref_translation_english").performClick();

        // The first Back returns to the procedure tab instead of finishing the activity.
        janaza.onBackPressed();
        Screens.idle();
        assertProcedure(janaza, R.string.str_janaza_procedure_english, R.string.janaza_masnoon_english,
                R.string.janaza_english_procedure);
        assertFalse(janaza.isFinishing());

        // A second visit must behave the same way, so Back again lands on the procedure tab.
        click(R.id.img_setting);
        assertTrue(shown() instanceof SettingsFragment);
        janaza.onBackPressed();
        Screens.idle();
        assertTrue(shown() instanceof JanazaProcedureFragment);
        assertFalse(janaza.isFinishing());

        // With no settings shown, Back finishes the activity.
        janaza.onBackPressed();
        assertTrue(janaza.isFinishing());
    }

    @Test
    public void settingsOpenOnThisScreenRestoredInANewProcess() {
        // A restarted process brings back only the top screen, so the main screen's drawer is unset.
        Main2Activity.navigationView = null;
        // Opening settings must work while the static view is null.
        click(R.id.img_setting);
        assertTrue(shown() instanceof SettingsFragment);
    }
}
