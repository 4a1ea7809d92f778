/*
 * Shows a scrolling list built from three string arrays: Arabic text, a translation and a matching
 * person array. onCreateView reads the "pref_translation" preferences to pick the Urdu or English
 * arrays and loads the Arabic array. It then hands all three to JanazaDuaAdapter on a vertical
 * RecyclerView. A floating button jumps back to the top and hides while the user drags the list.
 */
package com.renritix.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NamazeJanaza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renritix.main.adapter.JanazaDuaAdapter;

public class JanazaDuaFragment extends Fragment {

    SharedPreferences preferences;

    JanazaDuaAdapter adapter;

    private String[] janazaUrduOrEnglishTranslation;
    private String[] janazaArabicArray;
    private String[] janazaPersonArray;

    RecyclerView recyclerView;

    FloatingActionButton mScrollUp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_janaza_dua, container, false);

        mScrollUp = view.findViewById(R.id.fav_up_translation);
        recyclerView = view.findViewById(R.id.recyclerViewTranslation);
        // The RecyclerView's own size does not depend on its adapter contents, so it can skip
        // relayout of itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        preferences = getContext().getSharedPreferences("pref_translation", Context.MODE_PRIVATE);

        // Urdu is tested first, so if both the urdu_translation and english_translation flags are
        // true, the Urdu arrays are used.
        if (preferences.getBoolean("urdu_translation", false)) {
            janazaUrduOrEnglishTranslation = getResources().getStringArray(R.array.janaza_dua_urdu_translation);
            janazaPersonArray = getResources().getStringArray(R.array.janaza_person_urdu);
        } else if (preferences.getBoolean("english_translation", false)) {
            janazaUrduOrEnglishTranslation = getResources().getStringArray(R.array.janaza_dua_english_translation);
            janazaPersonArray = getResources().getStringArray(R.array.janaza_person_english);
        }

        // Urdu is the default when no translation has been chosen
        if (!preferences.getBoolean("urdu_translation", false) && !preferences.getBoolean("english_translation", false)) {
            // Together with the branches above, this ensures both the translation and person
            // arrays are non-null on every path before the adapter is built.
            janazaUrduOrEnglishTranslation = getResources().getStringArray(R.array.janaza_dua_urdu_translation);
            janazaPersonArray = getResources().getStringArray(R.array.janaza_person_urdu);
        }

        janazaArabicArray = getResources().getStringArray(R.array.janaza_daua_arabic);

        // The arguments go in the order Arabic, translation, person. Swapping them would put the
        // wrong array in each place.
        adapter = new JanazaDuaAdapter(getContext(), janazaArabicArray, janazaUrduOrEnglishTranslation, janazaPersonArray);
        recyclerView.setAdapter(adapter);

        mScrollUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // scrollToPosition jumps straight to the first item without animating.
                recyclerView.scrollToPosition(0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only idle and dragging are handled. During SCROLL_STATE_SETTLING, while a fling
                // coasts, the button keeps the hidden state that dragging set until the list comes
                // to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        mScrollUp.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        mScrollUp.setVisibility(View.GONE);
                        break;

                }
            }
        });

        return view;
    }
}
