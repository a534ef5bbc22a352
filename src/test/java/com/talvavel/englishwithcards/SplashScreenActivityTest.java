/*
 * Checks the splash screen's first start. It opens MainActivity and finishes, and it seeds one
 * database row per word for each of 10 titles, keyed "title x section". Each row must match the
 * splash arrays in both translation languages, and a second start adds nothing.
 */
package com.talvavel.englishwithcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void firstStartSeedsEveryWordUnderItsSectionKeyAndOpensMain() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The dictionary adapter in MainActivity lists all 146 seeded words.
        assertEquals(146, FragmentDictionary.adapter.getItemCount());

        CardsDataBaseHelper cardsDataBase = new CardsDataBaseHelper(splash);
        int words = 0;
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < splash.getSectionWords(i).length; j++) {
                // Language 1 gives Russian and language 2 Turkmen translations; both lists must
                // follow the arrays' word order.
                List<CardsModel> ru = cardsDataBase.getSectionCards(i + "x" + j, 1);
                List<CardsModel> tm = cardsDataBase.getSectionCards(i + "x" + j, 2);
                assertEquals(splash.getSectionWords(i)[j].length, ru.size());
                for (int k = 0; k < ru.size(); k++) {
                    assertEquals(splash.getSectionWords(i)[j][k], ru.get(k).getEnglish());
                    assertEquals(splash.getTranscriptionSectionWords(i)[j][k], ru.get(k).getTranscription());
                    assertEquals(splash.getRussianSectionWords(i)[j][k], ru.get(k).getTranslation());
                    assertEquals(splash.getTurkmenSectionWords(i)[j][k], tm.get(k).getTranslation());
                    assertEquals(splash.getSectionImages(i, j)[k], ru.get(k).getImage());
                    // Every seeded card starts unliked, shown by the border heart icon.
                    assertEquals(R.drawable.ic_favorite_border_black_24dp, ru.get(k).getLike());
                }
                words += ru.size();
            }
        }
        assertEquals(146, words);
        // The database holds exactly these words and no others.
        assertEquals(words, cardsDataBase.getCardsCount());

        // A second start must not seed again, so the count stays at 146.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(words, cardsDataBase.getCardsCount());
    }
}
