/*
 * Builds the liked-cards page. It opens the database, reads the cards whose like is not the border
 * icon, with translations in the stored mode, and hands them to a new adapter shown in a bare
 * RecyclerView.
 */
package com.talvavel.englishwithcards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

/**
 * The liked cards. The adapter is static so that the dictionary can reload it after a like.
 */
public class FragmentLiked extends Fragment {

    /**
     * Reassigned on every onCreateView, so it points at the adapter of the newest page, and being
     * static it outlives the fragment.
     */
    public static RecyclerViewAdapterLiked adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        CardsDataBaseHelper cardsDataBase = new CardsDataBaseHelper(getContext());
        adapter = new RecyclerViewAdapterLiked(getContext(),
                cardsDataBase.getLikedCards(cardsDataBase.getLanguage(1)));

        // Made in code with no id, so an activity lookup of R.id.recycler_view finds only the
        // dictionary's list.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
