package com.talvavel.englishwithcards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

/**
 * Every card, with a search field and a switch between small and big cards. The adapter is
 * static so that the other card adapters can copy like changes onto it.
 */
public class FragmentDictionary extends Fragment {

    public static RecyclerViewAdapterCards adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        CardsDataBaseHelper cardsDataBase = new CardsDataBaseHelper(getContext());
        adapter = new RecyclerViewAdapterCards(getContext(),
                cardsDataBase.getAllCards(cardsDataBase.getLanguage(1)));

        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        EditText search = view.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.filter(s.toString());
            }
        });

        CheckBox bigCards = view.findViewById(R.id.big_cards);
        bigCards.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.setViewType(isChecked ? RecyclerViewAdapterCards.ITEM_TYPE_BIG_CARD
                        : RecyclerViewAdapterCards.ITEM_TYPE_SMALL_CARD);
                // Rows already made are only bound again, keeping their layout: setting the
                // adapter anew drops them, so every row is made in the new size.
                recyclerView.setAdapter(adapter);
            }
        });
        return view;
    }
}
