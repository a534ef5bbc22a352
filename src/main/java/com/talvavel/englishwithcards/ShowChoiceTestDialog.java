/*
 * Runs a multiple-choice quiz in a dialog. The constructor loads the section's cards in the stored
 * translation mode and shuffles them, then showQuestion redraws the choices area for the card at
 * index current. Every answer button advances current, adds to right when correct and calls
 * showQuestion again. That call shows the score once current reaches the list size.
 */
package com.talvavel.englishwithcards;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A multiple-choice test over the cards of one section. Each card of the section is asked once,
 * in random order, with every card's translation as a choice; after the last one the score shows.
 * It shows itself when built.
 */
public class ShowChoiceTestDialog extends Dialog {
    private List<CardsModel> cards;
    private ImageView cardImage;
    private TextView textEnglish;
    private LinearLayout choices;
    /**
     * Index of the question being shown; it only grows, by one per tap, right or wrong.
     */
    private int current = 0;
    /**
     * Count of correct taps, shown against cards.size() at the end.
     */
    private int right = 0;

    public ShowChoiceTestDialog(Context context, Model model, int title_no, int position) {
        super(context);
        setTitle(model.getEnglish());
        setContentView(R.layout.dialog_choice_test);
        cardImage = findViewById(R.id.card_image);
        textEnglish = findViewById(R.id.text_english);
        choices = findViewById(R.id.choices);

        CardsDataBaseHelper cardsDataBase = new CardsDataBaseHelper(context);
        // The key the seeding writes: title index, "x", section index.
        cards = cardsDataBase.getSectionCards(title_no + "x" + position,
                cardsDataBase.getLanguage(1));
        Collections.shuffle(cards);
        showQuestion();
        show();
    }

    private void showQuestion() {
        choices.removeAllViews();
        // An empty section reaches this at once, so the dialog opens on a score of 0 out of 0.
        if (current == cards.size()) {
            cardImage.setVisibility(View.GONE);
            textEnglish.setText(getContext().getString(R.string.score, right, cards.size()));
            addChoice(getContext().getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            return;
        }

        final CardsModel card = cards.get(current);
        cardImage.setImageResource(card.getImage());
        textEnglish.setText(card.getEnglish());
        // A fresh shuffled copy for each question, so the order of choices changes every time
        // while cards keeps its quiz order.
        List<CardsModel> options = new ArrayList<>(cards);
        Collections.shuffle(options);
        for (final CardsModel option : options) {
            addChoice(option.getTranslation(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compared by identity, not by text: if two cards share a translation, only
                    // the button built from the asked card counts. Example: right on 2 of 3
                    // questions ends with score arguments 2 and 3.
                    if (option == card) {
                        right++;
                    }
                    current++;
                    showQuestion();
                }
            });
        }
    }

    private void addChoice(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        choices.addView(button);
    }
}
