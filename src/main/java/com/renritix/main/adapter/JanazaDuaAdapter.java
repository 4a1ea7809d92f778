/*
 * Fills a RecyclerView with one row per Janaza dua. Each row shows Arabic text, its translation
 * and a label, taken from three parallel arrays at the same position. Rows use the
 * janaza_dua_single_row layout, and FontsSingleton supplies one font for the label and another for
 * the Arabic and translation text.
 */
package com.renritix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NamazeJanaza.R;
import com.renritix.main.FontsSingleton;

public class JanazaDuaAdapter extends RecyclerView.Adapter<JanazaDuaAdapter.MyTranslationViewHolder> {
    String[] arabicTextArray;
    String[] translationArray;
    String[] janazaPersonArray;

    Context context;

    /**
     * The arrays are parallel: translationArray and janazaPersonArray must be at least as long as
     * arabicTextArray. The row count comes from arabicTextArray alone, so a shorter array throws
     * ArrayIndexOutOfBoundsException during binding.
     */
    public JanazaDuaAdapter(Context context, String[] arabicTextArray, String[] translationArray, String[] janazaPersonArray) {
        this.arabicTextArray = arabicTextArray;
        this.translationArray = translationArray;
        this.janazaPersonArray = janazaPersonArray;
        this.context = context;
    }

    @Override
    public MyTranslationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.janaza_dua_single_row, parent, false);
        return new MyTranslationViewHolder(v); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(MyTranslationViewHolder holder, int position) {
        holder.textViewArabicText.setText(arabicTextArray[position]);
        holder.textViewTranslation.setText(translationArray[position]);
        holder.textViewJanazaPerson.setText(janazaPersonArray[position]);

        // Typefaces are set on every bind rather than once in the holder, so a recycled row always
        // gets them again; the lookup uses the context given to the constructor.
        holder.textViewJanazaPerson.setTypeface(FontsSingleton.getInstance(this.context).getFaceSansationLight());

        holder.textViewArabicText.setTypeface(FontsSingleton.getInstance(this.context).getPDMSQuranFont());
        holder.textViewTranslation.setTypeface(FontsSingleton.getInstance(this.context).getPDMSQuranFont());

    }

    // inner class to hold a reference to each item of RecyclerView
    public class MyTranslationViewHolder extends RecyclerView.ViewHolder {
        TextView textViewArabicText;
        TextView textViewTranslation;
        TextView textViewJanazaPerson;

        public MyTranslationViewHolder(View itemView) {
            super(itemView);
            textViewArabicText=itemView.findViewById(R.id.tv_janaza_arabic);
            textViewTranslation=itemView.findViewById(R.id.tv_urduEnglish_translation);
            textViewJanazaPerson = itemView.findViewById(R.id.tv_janaza_person);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows arabicTextArray only; an empty array shows no rows.
        return arabicTextArray.length;
    }
}
