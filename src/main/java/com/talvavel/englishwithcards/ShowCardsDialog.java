package com.talvavel.englishwithcards;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

/**
 * One card at full size: picture, English word, transcription and translation. It shows itself
 * when built.
 */
public class ShowCardsDialog extends Dialog {

    public ShowCardsDialog(Context context, CardsModel card) {
        super(context);
        setContentView(R.layout.dialog_card);
        ((ImageView) findViewById(R.id.card_image)).setImageResource(card.getImage());
        ((TextView) findViewById(R.id.text_english)).setText(card.getEnglish());
        ((TextView) findViewById(R.id.text_transcription)).setText(card.getTranscription());
        TextView textTranslate = findViewById(R.id.text_translate);
        textTranslate.setText(card.getTranslation());
        // As in the lists, mode 0 hides the translation.
        if (new CardsDataBaseHelper(context).getLanguage(1) == 0) {
            textTranslate.setVisibility(View.GONE);
        }
        show();
    }
}
