/*
 * Hosts two tabs in one fragment container: the procedure text and the dua list. The same
 * container also shows a settings screen, and a banner ad appears below. framentStatus records
 * what the container shows ("audio", "translation" or "setting"). TabLayoutListiner and the
 * settings button update it, and onBackPressed reads it. Opening settings saves the previous
 * status in fragmentFlag, so back can restore that tab.
 */
package com.renritix.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.NamazeJanaza.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class NimazJanazaActivity extends AppCompatActivity
        implements SettingsFragment.OnFragmentInteractionListener  {
    /**
     * Tab switches reuse these two instances. Returning from settings creates fresh ones instead.
     */
    JanazaProcedureFragment janazaProcedureFragment;
    JanazaDuaFragment transalationFragment;
    ImageButton imageButtonSetting;
    AdView adView;
    TextView tvName;
    TextView tvTranslationEnglishOrUrdu;
    LinearLayout layout_tab2;
    LinearLayout layout_tab1;
    /**
     * The values are "audio" for the procedure tab, "translation" for the dua list and "setting"
     * for settings. onBackPressed compares them ignoring case.
     */
    String framentStatus;
    /**
     * Holds the status from just before settings opened. It stays null until the settings button
     * is first clicked.
     */
    String fragmentFlag;
    Toolbar toolbar;
    int onBackPressedCounter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nimaz_janaza);

        toolbar = findViewById(R.id.toolbar_single_namaz_istikhara);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // The ad SDK is initialized before showFb so the banner loads after setup has started.
        AudienceNetworkAds.initialize(this);

        showFb();

        imageButtonSetting = findViewById(R.id.img_setting);
        tvName = findViewById(R.id.tv_qul_nm);
        tvTranslationEnglishOrUrdu = findViewById(R.id.tv_translation);
        janazaProcedureFragment = new JanazaProcedureFragment();
        transalationFragment = new JanazaDuaFragment();
        layout_tab1 = findViewById(R.id.layout_tab1);
        layout_tab2 = findViewById(R.id.layout_tab2);
        // The darker color marks the selected tab, matching the tab1 branch of TabLayoutListiner.
        layout_tab1.setBackgroundColor(Color.parseColor("#003A74"));
        layout_tab2.setBackgroundColor(Color.parseColor("#0161c1"));
        tvName.setTypeface(null, Typeface.BOLD);
        tvTranslationEnglishOrUrdu.setTypeface(null, Typeface.NORMAL);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, janazaProcedureFragment)
                .commit();

        framentStatus = "audio";

        imageButtonSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: opening settings from the dua tab stores "translation". If settings is
                // clicked again while already open, "setting" is stored instead, and the next back
                // press matches no branch and stays on settings.
                fragmentFlag = framentStatus;
                framentStatus = "setting";

                SettingsFragment settingsFragment = new SettingsFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, settingsFragment)
                        .commit();

                // Without this reset, a count already at 1 would make the first back press in
                // settings both restore the tab and close the activity.
                onBackPressedCounter = 0;

            }
        });


    }


    @Override
    public void onBackPressed() {

        // Only the press that brings the count to exactly 2 closes the activity. Later presses (3,
        // 4 and so on) do nothing until the settings button resets the counter to 0.
        onBackPressedCounter++;

        if (framentStatus.equalsIgnoreCase("setting")) {

            /*** ____getting last flag of fragment_____ ***/

            if (fragmentFlag != null) {

                if (fragmentFlag.equalsIgnoreCase("audio")) {

                    JanazaProcedureFragment tarteebFragment = new JanazaProcedureFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, tarteebFragment)
                            .commit();
                    // Restoring the status keeps the next settings click and back press
                    // consistent. The tab colors are left as they were.
                    framentStatus = "audio";

                } else if (fragmentFlag.equalsIgnoreCase("translation")) {

                    JanazaDuaFragment duaFragment = new JanazaDuaFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, duaFragment)
                            .commit();
                    framentStatus = "translation";
                }


            }

        }
        // the activity only closes on the second back press
        if (onBackPressedCounter == 2) {
            super.onBackPressed();
        }

    }

    public void TabLayoutListiner(View view) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A view with any other id changes nothing, but still commits an empty transaction.
        if (view.getId() == R.id.layout_tab1) {

            layout_tab1.setBackgroundColor(Color.parseColor("#003A74"));
            layout_tab2.setBackgroundColor(Color.parseColor("#0161c1"));
            tvName.setTypeface(null, Typeface.BOLD);
            tvTranslationEnglishOrUrdu.setTypeface(null, Typeface.NORMAL);

            // The same instances from onCreate are reused, so switching tabs rebuilds their views
            // but keeps the fragment objects.
            fragmentTransaction.replace(R.id.fragment_container, janazaProcedureFragment);
            framentStatus = "audio";

        } else if (view.getId() == R.id.layout_tab2) {

            layout_tab1.setBackgroundColor(Color.parseColor("#0161c1"));
            layout_tab2.setBackgroundColor(Color.parseColor("#003A74"));
            tvName.setTypeface(null, Typeface.NORMAL);
            tvTranslationEnglishOrUrdu.setTypeface(null, Typeface.BOLD);

            fragmentTransaction.replace(R.id.fragment_container, transalationFragment);
            framentStatus = "translation";
        }

        fragmentTransaction.commit();

    }

    public void showFb(){

        // The placement id comes from the fb_banner string resource. The 50dp-high banner is added
        // to banner_container before loadAd requests content.
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Required by SettingsFragment.OnFragmentInteractionListener. The activity takes no action on
     * these callbacks.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

}
