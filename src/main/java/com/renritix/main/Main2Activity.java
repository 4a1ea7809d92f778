/*
 * Main2Activity is the app's main screen. onCreate links the toolbar to the drawer through a
 * toggle and stores the NavigationView in a static field that later calls and other screens read.
 * Both the content button and the drawer's Janaza item go through openJanaza. The settings item
 * instead swaps a fragment into the content frame.
 */
package com.renritix.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.NamazeJanaza.R;
import com.google.android.material.navigation.NavigationView;

/**
 * The main screen. Its drawer opens NimazJanazaActivity or shows SettingsFragment in the content
 * frame, which until then holds a button that opens NimazJanazaActivity. The chosen item is kept in
 * idDrawerSelected and shown checked.
 */
public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SettingsFragment.OnFragmentInteractionListener {

    /**
     * Static, so it holds the view of whichever Main2Activity last ran onCreate. It stays null in
     * a process where none has been created.
     */
    public static NavigationView navigationView;
    /**
     * Zero until the first drawer pick, since onCreate never sets it.
     */
    public static int idDrawerSelected;

    DrawerLayout drawer;
    Button buttonJanaza;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Called after the listener is added so the toolbar icon matches the drawer's current open
        // or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        buttonJanaza = findViewById(R.id.btn_janaza);
        buttonJanaza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openJanaza();
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The pick is recorded and checked before branching, so the Janaza item stays checked even
        // though it leaves this screen.
        idDrawerSelected = item.getItemId();
        navigationView.setCheckedItem(idDrawerSelected);

        if (idDrawerSelected == R.id.nav_janaza) {
            openJanaza();
        } else if (idDrawerSelected == R.id.nav_settings) {
            // Nothing in this class makes the button visible again once settings has been shown.
            buttonJanaza.setVisibility(View.GONE);
            // replace drops whatever fragment the frame held, so picking settings twice leaves
            // one. No back stack entry is added.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new SettingsFragment())
                    .commit();
        }
        // Runs for every item id, including ids matched by neither branch. Returning true shows
        // the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void openJanaza() {
        startActivity(new Intent(this, NimazJanazaActivity.class));
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
