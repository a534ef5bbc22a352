/*
 * Drives SectionsActivity under Robolectric against the card database that the splash screen
 * seeds. Each test starts the activity for one title number, then reads or taps rows of the
 * RecyclerView it shows. Tapping a row should open a ShowChoiceTestDialog, and the tests check
 * that dialog; the looper is idled after each click so posted work runs first.
 */
package com.talvavel.englishwithcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SectionsActivityTest {
    private CardsDataBaseHelper cardsDataBase;

    @Before
    public void setUp() {
        // Starting the splash screen seeds the database, so every test sees the full word set
        // before SectionsActivity queries it.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        cardsDataBase = new CardsDataBaseHelper(splash);
    }

    private RecyclerView startSections(int title_no) {
        Intent intent = new Intent().putExtra(SectionsActivity.TITLE_NO, title_no);
        SectionsActivity sections = Robolectric.buildActivity(SectionsActivity.class, intent).setup().get();
        // Assumes the activity's content view holds the RecyclerView as its first child.
        return (RecyclerView) ((ViewGroup) sections.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Works only for positions whose view holder the setup() layout has bound; for any other
        // position the lookup returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void aTitleListsItsSectionsWithTheirTranslation() {
        RecyclerView list = startSections(3);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Section 2", text(list, 1, R.id.text_english));
        assertEquals("Раздел 2", text(list, 1, R.id.text_translate));

        // Switches the translation language, so the first section of title 7 reads "Bölüm 1"
        // instead of its Russian name.
        cardsDataBase.setLanguage(1, 2);
        list = startSections(7);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Bölüm 1", text(list, 0, R.id.text_translate));
    }

    private ShowChoiceTestDialog tapSection(int title_no, int position) {
        return tap(startSections(title_no), position);
    }

    private static ShowChoiceTestDialog tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_card_container)
                .performClick();
        // The click's effects are posted, so the main looper is idled to let the dialog appear
        // before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (ShowChoiceTestDialog) ShadowDialog.getLatestDialog();
    }

    private static String english(ShowChoiceTestDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_english)).getText().toString();
    }

    private static LinearLayout choices(ShowChoiceTestDialog dialog) {
        return dialog.findViewById(R.id.choices);
    }

    /** Picks the button whose text is (or, with right false, is not) the shown word's translation. */
    private void pick(ShowChoiceTestDialog dialog, List<CardsModel> section, boolean right) {
        String translation = null;
        for (CardsModel card : section) {
            // The last card whose English matches the shown word supplies the expected
            // translation. With no match it stays null, so a right pick clicks nothing and a wrong
            // pick takes the first button.
            if (card.getEnglish().equals(english(dialog))) {
                translation = card.getTranslation();
            }
        }
        for (int i = 0; i < choices(dialog).getChildCount(); i++) {
            Button button = (Button) choices(dialog).getChildAt(i);
            // Comparing against right picks the first matching button when right is true and the
            // first non-matching one when false; only one button is clicked.
            if (button.getText().toString().equals(translation) == right) {
                button.performClick();
                return;
            }
        }
    }

    @Test
    public void aSectionTapOpensTheTestOverThatSectionsCards() {
        ShowChoiceTestDialog dialog = tapSection(1, 3);
        // Title 1, position 3 holds exactly egg and cheese, so the dialog may start on either word
        // but must offer both translations.
        assertTrue(Arrays.asList("egg", "cheese").contains(english(dialog)));
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < choices(dialog).getChildCount(); i++) {
            shown.add(((Button) choices(dialog).getChildAt(i)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("яйцо", "сыр")), shown);
    }

    @Test
    public void anAdThatFailsToShowIsDroppedAndTheTestOpens() {
        RecyclerView list = startSections(1);
        ReflectionHelpers.setField(list.getAdapter(), "mInterstitialAd", new InterstitialAd() {
            @Override
            public void show(Activity activity) {
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                // Reporting the failure as soon as the callback is set makes the adapter's failure
                // path run during the tap itself.
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        assertTrue(tap(list, 3).isShowing());
        assertNull(ReflectionHelpers.getField(list.getAdapter(), "mInterstitialAd"));
    }

    @Test
    public void rightAndWrongPicksGiveTheScore() {
        ShowChoiceTestDialog dialog = tapSection(0, 2);
        // Section keys join title and position with "x", here title 0, row 2, read in language 1
        // to learn the right answers.
        List<CardsModel> section = cardsDataBase.getSectionCards("0x2", 1);
        pick(dialog, section, true);
        pick(dialog, section, false);
        // After one right and one wrong answer, the English field shows the score "1 of 2".
        assertEquals("1 of 2", english(dialog));
        // Clicking the first child on the score screen closes the dialog.
        choices(dialog).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
