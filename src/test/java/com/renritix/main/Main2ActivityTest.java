/*
 * Tests Main2Activity's two routes to the Janaza screen and its settings route. Both go through
 * the menu of the static navigationView, as a tap would. The tests check which activity is
 * started, what the content frame holds, the button's visibility and which drawer item stays
 * checked.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.NamazeJanaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void janazaItemAndButtonOpenTheJanazaScreen() {
        Main2Activity main = Screens.main().get();

        // Dispatches to the listener that onCreate set, the same path a tap on the item takes.
        Main2Activity.navigationView.getMenu().performIdentifierAction(R.id.nav_janaza, 0);
        // started consumes the intent, so the button's later check sees only the start the button
        // itself makes.
        Screens.started(main, NimazJanazaActivity.class);
        assertEquals(R.id.nav_janaza, Main2Activity.navigationView.getCheckedItem().getItemId());

        main.findViewById(R.id.btn_janaza).performClick();
        Screens.started(main, NimazJanazaActivity.class);
    }

    @Test
    public void settingsItemShowsSettingsInTheContentFrame() {
        Main2Activity main = Screens.main().get();

        Main2Activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The fragment commit is asynchronous, so idling the main looper applies it before
        // findFragmentById runs.
        Screens.idle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
        assertEquals(View.GONE, main.findViewById(R.id.btn_janaza).getVisibility());
        assertEquals(R.id.nav_settings, Main2Activity.idDrawerSelected);
        assertEquals(R.id.nav_settings, Main2Activity.navigationView.getCheckedItem().getItemId());
    }
}
