/*
 * Displays a title, a masnoon text and a procedure text in Urdu or English, chosen from the
 * "pref_translation" preferences. onCreateView first picks the three strings and then applies
 * typefaces from FontsSingleton. Only after that does it set the text on the views.
 */
package com.renritix.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.NamazeJanaza.R;

public class JanazaProcedureFragment extends Fragment {

    TextView textViewJanaMasnoon;
    TextView textViewJanazaProcedure;

    TextView textViewProcedureTitle;

    String janazaProcedure;
    String janazaMasnoon;
    String janazaProcedureTitle;

    private SharedPreferences preferences;

    boolean isPlaying = false;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restart.
     */
    public JanazaProcedureFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_janaza_procedure, container,
                false);


        textViewJanaMasnoon = view.findViewById(R.id.tv_janaza_masnoor);
        textViewJanazaProcedure = view.findViewById(R.id.tv_janaza_procedure);

        textViewProcedureTitle = view.findViewById(R.id.tv_janaza_procedure_title);

        preferences = getContext().getSharedPreferences("pref_translation", Context.MODE_PRIVATE);

        // Urdu wins when both flags are true, because its branch is checked first.
        if(preferences.getBoolean("urdu_translation",false)){

            janazaMasnoon = getActivity().getString(R.string.janaza_masnoon_urdu);
            janazaProcedure = getActivity().getString(R.string.janaza_urdu_procedure);
            janazaProcedureTitle = getActivity().getString(R.string.str_janaza_procedure_urdu);

        }else  if(preferences.getBoolean("english_translation",false)){

            janazaMasnoon = getActivity().getString(R.string.janaza_masnoon_english);
            janazaProcedure = getActivity().getString(R.string.janaza_english_procedure);
            janazaProcedureTitle = getActivity().getString(R.string.str_janaza_procedure_english);
        }

        // Urdu is the default when no translation has been chosen
        if(!preferences.getBoolean("urdu_translation",false) && !preferences.getBoolean("english_translation",false)){

            // After this block, each path has set all three strings before the setText calls
            // below.
            janazaMasnoon = getActivity().getString(R.string.janaza_masnoon_urdu);
            janazaProcedure = getActivity().getString(R.string.janaza_urdu_procedure);
            janazaProcedureTitle = getActivity().getString(R.string.str_janaza_procedure_urdu);
        }

        // Each getInstance call returns the same cached FontsSingleton. The font files are
        // therefore read only once per process, not once per view.
        textViewJanaMasnoon.setTypeface(FontsSingleton.getInstance(getContext()).getPDMSQuranFont());
        textViewJanazaProcedure.setTypeface(FontsSingleton.getInstance(getContext()).getPDMSQuranFont());

        textViewProcedureTitle.setTypeface(FontsSingleton.getInstance(getContext()).getFaceSansationLight());

        textViewProcedureTitle.setText(janazaProcedureTitle);
        textViewJanaMasnoon.setText(janazaMasnoon);
        textViewJanazaProcedure.setText(janazaProcedure);


        return view;
    }

}
