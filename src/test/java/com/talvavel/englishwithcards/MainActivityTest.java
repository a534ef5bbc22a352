/*
 * Drives the whole app under Robolectric. setUp runs the splash screen to seed the cards, likes
 * the first card and starts MainActivity from the intent the splash launched. The tests then act
 * on real rows, dialogs and menu items and check the database, toasts, clipboard, started intents
 * and speech engines. Rows come from findViewHolderForAdapterPosition, so they exist only after
 * idle has let the RecyclerView lay them out.
 */
package com.talvavel.englishwithcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Started as a user would: SplashScreenActivity seeds the cards, "cat" (the first card) is liked,
 * and MainActivity opens on the dictionary page, so that all three pages are built.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private CardsDataBaseHelper cardsDataBase;
    private MainActivity main;
    private RecyclerView dictionary;

    @Before
    public void setUp() {
        // The static field outlives each test's activity, so it is cleared to keep the previous
        // test's adapter out of this one.
        FragmentLiked.adapter = null;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        cardsDataBase = new CardsDataBaseHelper(splash);
        // The cat is liked before MainActivity starts, so the adapters read it as liked when they
        // are built.
        CardsModel cat = cardsDataBase.getAllCards(1).get(0);
        cat.setLike(R.drawable.ic_favorite_red_24dp);
        cardsDataBase.updateCardLike(cat);
        // getNextStartedActivity returns the intent the splash screen started, so MainActivity is
        // built as if launched from there.
        main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Runs the queued work so the pager builds its pages and the list lays out its rows.
        idle();
        // The liked page's list is made in code without an id, so this lookup finds only the
        // dictionary's list.
        dictionary = main.findViewById(R.id.recycler_view);
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as layout passes and the activity
        // recreation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView liked() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentLiked) {
                // FragmentLiked returns the RecyclerView itself as its view, so the cast holds.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no Liked page");
    }

    private RecyclerViewAdapterCards.ViewHolder dictionaryRow(int position) {
        // Gives null for a position not laid out; callers ask only for the first few rows.
        return (RecyclerViewAdapterCards.ViewHolder) dictionary.findViewHolderForAdapterPosition(position);
    }

    private RecyclerViewAdapterLiked.ViewHolder likedRow(int position) {
        return (RecyclerViewAdapterLiked.ViewHolder) liked().findViewHolderForAdapterPosition(position);
    }

    /** A row bound anew, so that the newest TextToSpeech and the adapter's current mode are its own. */
    private RecyclerViewAdapterCards.ViewHolder boundDictionaryRow(int position) {
        RecyclerViewAdapterCards cards = FragmentDictionary.adapter;
        RecyclerViewAdapterCards.ViewHolder row = cards.createViewHolder(dictionary, 0);
        cards.bindViewHolder(row, position);
        return row;
    }

    private static int drawableOf(ImageView view) {
        // The shadow records the resource id the drawable was made from, so hearts are compared by
        // id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void topicTapOpensSectionsOfThatTitle() {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        idle();
        ListView topics = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainActivity.TopicsFragment) {
                topics = ((MainActivity.TopicsFragment) fragment).getListView();
            }
        }
        assertEquals(10, topics.getCount());
        topics.performItemClick(topics.getChildAt(3), 3, 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SectionsActivity.class.getName(), intent.getComponent().getClassName());
        // Tapped position 3 must arrive as title index 3, with no shift.
        assertEquals(3, intent.getIntExtra(SectionsActivity.TITLE_NO, -1));
    }

    @Test
    public void searchFiltersTheDictionary() {
        // The full seeded list before any filter.
        assertEquals(146, dictionary.getAdapter().getItemCount());
        ((EditText) main.findViewById(R.id.search)).setText("Mo");
        idle();
        assertEquals(6, dictionary.getAdapter().getItemCount()); // moon, mountain, mother, mouth, morning, month
        assertEquals("moon", dictionaryRow(0).textEnglish.getText().toString());
        ((EditText) main.findViewById(R.id.search)).setText("");
        // Asserted with no idle, so the filter has to apply as soon as the text changes.
        assertEquals(146, dictionary.getAdapter().getItemCount());
    }

    @Test
    public void sizeSwitchChangesTheRowLayout() {
        int small = dictionaryRow(0).cardImage.getLayoutParams().height;
        ((CheckBox) main.findViewById(R.id.big_cards)).performClick();
        // Lets the list lay out again after the adapter is set anew, so row 0 has the big layout.
        idle();
        int big = dictionaryRow(0).cardImage.getLayoutParams().height;
        assertTrue(big > small);
        ((CheckBox) main.findViewById(R.id.big_cards)).performClick();
        idle();
        assertEquals(small, dictionaryRow(0).cardImage.getLayoutParams().height);
    }

    @Test
    public void heartLikesACardStoresItToastsAndShowsItOnTheLikedPage() {
        // Row 1 is dog, the second seeded card, not yet liked.
        RecyclerViewAdapterCards.ViewHolder dog = dictionaryRow(1);
        assertEquals(R.drawable.ic_favorite_border_black_24dp, drawableOf(dog.cardLike));
        dog.cardLike.performClick();
        idle();
        assertEquals(main.getString(R.string.word_added), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_red_24dp, drawableOf(dictionaryRow(1).cardLike));
        List<CardsModel> stored = cardsDataBase.getLikedCards(1);
        // Two, because cat was liked in setUp; dog comes second as results are ordered by id.
        assertEquals(2, stored.size());
        assertEquals("dog", stored.get(1).getEnglish());
        // The liked page is not rebuilt here, so the like must reach its existing adapter.
        assertEquals(2, liked().getAdapter().getItemCount());
        assertEquals("dog", likedRow(1).textEnglish.getText().toString());

        dictionaryRow(1).cardLike.performClick();
        idle();
        assertEquals(main.getString(R.string.word_removed), ShadowToast.getTextOfLatestToast());
        // The second tap unlikes dog, leaving cat alone in the store.
        assertEquals(1, cardsDataBase.getLikedCards(1).size());
        assertEquals(1, liked().getAdapter().getItemCount());
    }

    @Test
    public void removeOnTheLikedPageUnlikesTheCardInTheDatabaseAndTheDictionary() {
        assertEquals(R.drawable.ic_favorite_red_24dp, drawableOf(dictionaryRow(0).cardLike));
        assertEquals("cat", likedRow(0).textEnglish.getText().toString());
        likedRow(0).cardRemove.performClick();
        idle();
        assertEquals(0, liked().getAdapter().getItemCount());
        assertEquals(0, cardsDataBase.getLikedCards(1).size());
        // The unlike must also reach the dictionary row, whose heart returns to the border icon.
        assertEquals(R.drawable.ic_favorite_border_black_24dp, drawableOf(dictionaryRow(0).cardLike));
    }

    @Test
    public void shareSendsEnglishAndTranslationFromBothLists() {
        // Both rows hold cat: dictionary position 0 and the only liked row.
        for (View share : new View[]{dictionaryRow(0).shareImage, likedRow(0).shareImage}) {
            share.performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The English word, a newline, then the Russian translation of mode 1.
            assertEquals("cat\nкошка", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void copyPutsEnglishAndTranslationOnTheClipboardFromBothLists() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        for (View copy : new View[]{dictionaryRow(1).copyImage, likedRow(0).copyImage}) {
            copy.performClick();
            assertEquals(main.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        }
        // The liked copy of cat runs last and overwrites dog's text; each copy shows its own
        // toast.
        assertEquals("cat\nкошка", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Reports the newest TextToSpeech as started, and returns it. */
    private static TextToSpeech startedEngine() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void listenSpeaksTheEnglishWordFromBothListsAndOnlyTheNewestEngineStaysUp() {
        // Each bind makes a new engine; the row kept here was bound first, yet it speaks through
        // the newest engine.
        RecyclerViewAdapterCards.ViewHolder row = boundDictionaryRow(1);
        TextToSpeech first = startedEngine();
        boundDictionaryRow(2);
        TextToSpeech tts = startedEngine();
        row.listenImage.performClick();
        assertEquals("dog", shadowOf(tts).getLastSpokenText());
        // The older engine must be shut down once a newer one exists.
        assertTrue(shadowOf(first).isShutdown());
        assertFalse(shadowOf(tts).isShutdown());

        RecyclerViewAdapterLiked likedCards = FragmentLiked.adapter;
        RecyclerViewAdapterLiked.ViewHolder likedRow = likedCards.createViewHolder(liked(), 0);
        likedCards.bindViewHolder(likedRow, 0);
        first = startedEngine();
        // The liked adapter is checked the same way with a second bind of row 0.
        likedCards.bindViewHolder(likedCards.createViewHolder(liked(), 0), 0);
        tts = startedEngine();
        likedRow.listenImage.performClick();
        assertEquals("cat", shadowOf(tts).getLastSpokenText());
        assertTrue(shadowOf(first).isShutdown());
    }

    @Test
    public void cardTapOpensTheCardDialog() {
        dictionaryRow(1).cardContainer.performClick();
        idle();
        // The dialog shows itself from its constructor, so the tap alone must leave it showing.
        ShowCardsDialog dialog = (ShowCardsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("dog", ((TextView) dialog.findViewById(R.id.text_english)).getText().toString());
        assertEquals("[dɒɡ]", ((TextView) dialog.findViewById(R.id.text_transcription)).getText().toString());
        // Russian, as mode 1 is stored.
        assertEquals("собака", ((TextView) dialog.findViewById(R.id.text_translate)).getText().toString());
    }

    private void chooseMode(int mode) {
        // Index 0 is the only menu item, and any item opens the mode dialog.
        shadowOf(main).clickMenuItem(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is the mode written; idle then runs the recreation.
        dialog.getListView().performItemClick(null, mode, mode);
        idle();
    }

    @Test
    public void menuModeRebuildsTheScreensWithTranslationsHiddenOrTurkmen() {
        // boundDictionaryRow reads the static adapter, which the recreated fragment reassigns, so
        // it reflects each new mode; dictionary serves only as the parent view.
        assertEquals("кошка", boundDictionaryRow(0).textTranslate.getText().toString());
        chooseMode(0);
        assertEquals(0, cardsDataBase.getLanguage(1));
        // Mode 0 must hide the translation text.
        assertEquals(View.GONE, boundDictionaryRow(0).textTranslate.getVisibility());
        chooseMode(2);
        TextView translation = boundDictionaryRow(0).textTranslate;
        assertEquals(View.VISIBLE, translation.getVisibility());
        assertEquals("pişik", translation.getText().toString());
    }
}
