package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.NamazeJanaza.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the app's screens the way a user reaches them. */
final class Screens {

    static ActivityController<Main2Activity> main() {
        return Robolectric.buildActivity(Main2Activity.class).setup();
    }

    /** The Janaza screen, opened from the main screen's button. */
    static NimazJanazaActivity janaza() {
        Main2Activity main = main().get();
        main.findViewById(R.id.btn_janaza).performClick();
        return Robolectric.buildActivity(NimazJanazaActivity.class, started(main, NimazJanazaActivity.class))
                .setup().get();
    }

    /** The intent that the activity started last, checked to open the given screen. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
