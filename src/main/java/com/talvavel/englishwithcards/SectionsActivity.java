/*
 * Shows the sections of one topic. It reads the title index from the intent, looks up the topic
 * name and icon by that index, counts the distinct section keys stored for it and builds one
 * numbered row per section for RecyclerViewAdapterSections.
 */
package com.talvavel.englishwithcards;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of one topic. TITLE_NO carries the zero-based title index, as the seeding stores
 * it.
 */
public class SectionsActivity extends AppCompatActivity {

    public static final String TITLE_NO = "title_no";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to title 0; an index outside the titles array throws on the
        // next line.
        int title_no = getIntent().getIntExtra(TITLE_NO, 0);
        setTitle(getResources().getStringArray(R.array.titles)[title_no]);

        TypedArray icons = getResources().obtainTypedArray(R.array.title_icons);
        // Gives -1 when the entry is not a resource.
        int icon = icons.getResourceId(title_no, -1);
        icons.recycle();

        CardsDataBaseHelper cardsDataBase = new CardsDataBaseHelper(this);
        // Modes 0 and 1 both get the Russian label; only mode 2 gets the Turkmen one.
        int translation = cardsDataBase.getLanguage(1) == 2 ? R.string.section_tm : R.string.section_ru;
        int count = cardsDataBase.getSectionsCount(title_no);
        List<Model> sections = new ArrayList<>();
        // Rows count from 1: a title with two stored sections gives rows formatted with 1 and 2.
        for (int i = 1; i <= count; i++) {
            sections.add(new Model(getString(R.string.section, i), getString(translation, i), icon));
        }

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerViewAdapterSections(this, title_no, sections));
        setContentView(recyclerView);
    }
}
