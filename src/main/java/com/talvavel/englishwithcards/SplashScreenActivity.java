/*
 * Seeds the local card database from bundled resources the first time the app starts, then moves
 * on to MainActivity. onCreate asks CardsDataBaseHelper how many cards it holds. Only when that
 * count is zero does createDataBase walk every title, section and word, taking each word's text,
 * transcription, Russian and Turkmen translations and picture from parallel resource arrays that
 * are indexed the same way. The four word getters and getSectionImages share one indexing scheme:
 * title index i from 0 to 9 selects resources named title_{i+1}, and section index j selects
 * section_{j+1}. All cards are collected into one list and handed to the helper in a single
 * createCardsList call, after which MainActivity is started and this activity finishes.
 */
package com.talvavel.englishwithcards;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that sets no layout in onCreate; its whole lifetime is the optional seeding step
 * followed by the hand-off to MainActivity.
 */
public class  SplashScreenActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before createDataBase can run; createDataBase writes through it, so
     * that order must be kept.
     */
    CardsDataBaseHelper cardsDataBase;

    /**
     * Seeding runs synchronously on the main thread before navigation, so on a first launch
     * nothing moves on until every card has been read from resources and passed to the helper;
     * later launches go straight to the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call here; without it the framework throws
        // SuperNotCalledException once onCreate returns.
        super.onCreate(savedInstanceState);

        // The application context is passed instead of the activity, so whatever the helper keeps
        // refers to the application rather than to this short-lived screen, which finishes a
        // moment later.
        cardsDataBase = new CardsDataBaseHelper(getApplicationContext());

        // An empty store is the only trigger for seeding: if even one card is already stored,
        // nothing is re-read or merged, so words added to the resources later are not loaded on
        // existing installs through this path.
        if (cardsDataBase.getCardsCount() == 0) {
            createDataBase();
        }

        // The explicit intent names MainActivity directly; finish then removes this screen from
        // the back stack, so pressing Back in MainActivity does not return here.
        Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(i);

        // close this activity
        finish();
    }

    /**
     * Builds one BaseModel per word across all titles and sections, reading five parallel
     * resources for each word. Precondition: for every title and section, the transcription,
     * Russian, Turkmen and image arrays hold at least as many entries as the word array; otherwise
     * indexing by k throws ArrayIndexOutOfBoundsException. Extra entries in those arrays are
     * ignored, because k is bounded by the word array alone.
     */
    private void createDataBase() {
        // Keeps every card in memory so the helper receives the full set in one call at the end;
        // if any resource lookup throws, the method exits before createCardsList is reached.
        List<BaseModel> cardsList = new ArrayList<>();

        // The length of R.array.titles sets the number of titles and must not exceed 10, because
        // the word getters return null for index 10 or more, and the inner loop's .length would
        // then throw NullPointerException. With fewer titles the later switch cases are simply
        // never reached.
        for (int i = 0; i < getResources().getStringArray(R.array.titles).length; i ++) {
            // The section count comes from the word getter; for title index 3 it returns 11 rows,
            // so j runs from 0 to 10, and every parallel getter must have at least that many rows
            // for the same index.
            for (int j = 0; j < getSectionWords(i).length; j ++) {
                // The number of words in a section is taken only from the word array, which is why
                // the other arrays must be at least this long.
                for (int k = 0; k < getSectionWords(i)[j].length; k ++) {
                    // The title is stored as the zero-based loop index, not as the string found in
                    // R.array.titles.
                    int title = i;
                    // Every card gets the same drawable in this slot; it is separate from the
                    // per-word picture that comes from getSectionImages.
                    int imageResourceId = R.drawable.ic_favorite_border_black_24dp;
                    // Each getter call rebuilds the arrays for the whole title from resources. The
                    // same [j][k] position is read from the word, transcription, Russian and
                    // Turkmen arrays, so those four resources must list their entries in the same
                    // order for a card's fields to match.
                    String name = getSectionWords(i)[j][k];
                    String transcription = getTranscriptionSectionWords(i)[j][k];
                    String translationRu = getRussianSectionWords(i)[j][k];
                    String translationTm = getTurkmenSectionWords(i)[j][k];

                    // Worked example: i = 2, j = 4, k = 0 gives title 2 and the key string "2x4".
                    // It reads entry 0 of title_3_section_5 and of its _transcription, _ru and _tm
                    // arrays, and drawable 0 resolved from titles_3_section_5_images. Cards in the
                    // same section therefore share one key string and differ by name.
                    cardsList.add(new BaseModel(title, i + "x" + j, imageResourceId, getSectionImages(i, j)[k], name, transcription, translationRu, translationTm));
                }
            }
        }

        // Called once, after all loops finish; if R.array.titles were empty the loops would not
        // run and an empty list would be handed over.
        cardsDataBase.createCardsList(cardsList);
    }

    /**
     * Maps a zero-based title index to its sections' word arrays, in section order: index 0 reads
     * the title_1 arrays, and so on up to index 9, which reads title_10. Any other index,
     * including a negative one, matches no case and yields null. Section counts for indices 0 to 9
     * are 5, 10, 10, 11, 11, 5, 4, 6, 4 and 7, which makes 73 sections; the three other word
     * getters and getSectionImages use the same counts.
     */
    public String[][] getSectionWords(int i) {
        // Starts as null, so an index that matches no case passes through the switch and comes
        // back as null rather than as an empty array.
        String[][] sectionArray = null;

        switch (i) {
            case 0:
                // Row order here defines section index j: row 0 is title_1_section_1, so the
                // section number in each resource name is j + 1.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_1_section_1), //0
                        getResources().getStringArray(R.array.title_1_section_2), //1
                        getResources().getStringArray(R.array.title_1_section_3), //2
                        getResources().getStringArray(R.array.title_1_section_4), //3
                        getResources().getStringArray(R.array.title_1_section_5) //4
                };
                break;
            case 1:
                // Title index 1 has ten sections, j from 0 to 9, matching the ten title_2
                // transcription, Russian, Turkmen and image arrays.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_2_section_1),
                        getResources().getStringArray(R.array.title_2_section_2),
                        getResources().getStringArray(R.array.title_2_section_3),
                        getResources().getStringArray(R.array.title_2_section_4),
                        getResources().getStringArray(R.array.title_2_section_5),
                        getResources().getStringArray(R.array.title_2_section_6),
                        getResources().getStringArray(R.array.title_2_section_7),
                        getResources().getStringArray(R.array.title_2_section_8),
                        getResources().getStringArray(R.array.title_2_section_9),
                        getResources().getStringArray(R.array.title_2_section_10)
                };
                break;
            case 2:
                // Index 2 also has ten sections; its rows must keep the same order as the title_3
                // rows in the parallel getters.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_3_section_1),
                        getResources().getStringArray(R.array.title_3_section_2),
                        getResources().getStringArray(R.array.title_3_section_3),
                        getResources().getStringArray(R.array.title_3_section_4),
                        getResources().getStringArray(R.array.title_3_section_5),
                        getResources().getStringArray(R.array.title_3_section_6),
                        getResources().getStringArray(R.array.title_3_section_7),
                        getResources().getStringArray(R.array.title_3_section_8),
                        getResources().getStringArray(R.array.title_3_section_9),
                        getResources().getStringArray(R.array.title_3_section_10)
                };
                break;
            case 3:
                // Index 3 is one of two titles with eleven sections; each parallel getter must
                // also list eleven rows here, or createDataBase indexes past the end of their
                // rows.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_4_section_1),
                        getResources().getStringArray(R.array.title_4_section_2),
                        getResources().getStringArray(R.array.title_4_section_3),
                        getResources().getStringArray(R.array.title_4_section_4),
                        getResources().getStringArray(R.array.title_4_section_5),
                        getResources().getStringArray(R.array.title_4_section_6),
                        getResources().getStringArray(R.array.title_4_section_7),
                        getResources().getStringArray(R.array.title_4_section_8),
                        getResources().getStringArray(R.array.title_4_section_9),
                        getResources().getStringArray(R.array.title_4_section_10),
                        getResources().getStringArray(R.array.title_4_section_11)
                };
                break;
            case 4:
                // Index 4 is the other eleven-section title, j from 0 to 10.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_5_section_1),
                        getResources().getStringArray(R.array.title_5_section_2),
                        getResources().getStringArray(R.array.title_5_section_3),
                        getResources().getStringArray(R.array.title_5_section_4),
                        getResources().getStringArray(R.array.title_5_section_5),
                        getResources().getStringArray(R.array.title_5_section_6),
                        getResources().getStringArray(R.array.title_5_section_7),
                        getResources().getStringArray(R.array.title_5_section_8),
                        getResources().getStringArray(R.array.title_5_section_9),
                        getResources().getStringArray(R.array.title_5_section_10),
                        getResources().getStringArray(R.array.title_5_section_11)
                };
                break;
            case 5:
                // Index 5 has five sections, the same count as index 0.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_6_section_1),
                        getResources().getStringArray(R.array.title_6_section_2),
                        getResources().getStringArray(R.array.title_6_section_3),
                        getResources().getStringArray(R.array.title_6_section_4),
                        getResources().getStringArray(R.array.title_6_section_5)
                };
                break;
            case 6:
                // Index 6 and index 8 have the fewest sections, four each, so j stays between 0
                // and 3.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_7_section_1),
                        getResources().getStringArray(R.array.title_7_section_2),
                        getResources().getStringArray(R.array.title_7_section_3),
                        getResources().getStringArray(R.array.title_7_section_4)
                };
                break;
            case 7:
                // Six sections for index 7.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_8_section_1),
                        getResources().getStringArray(R.array.title_8_section_2),
                        getResources().getStringArray(R.array.title_8_section_3),
                        getResources().getStringArray(R.array.title_8_section_4),
                        getResources().getStringArray(R.array.title_8_section_5),
                        getResources().getStringArray(R.array.title_8_section_6)
                };
                break;
            case 8:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_9_section_1),
                        getResources().getStringArray(R.array.title_9_section_2),
                        getResources().getStringArray(R.array.title_9_section_3),
                        getResources().getStringArray(R.array.title_9_section_4)
                };
                break;
            case 9:
                // Index 9 is the last case; an eleventh title (index 10) would need a new case
                // here and in every parallel getter, including getSectionImages.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_10_section_1),
                        getResources().getStringArray(R.array.title_10_section_2),
                        getResources().getStringArray(R.array.title_10_section_3),
                        getResources().getStringArray(R.array.title_10_section_4),
                        getResources().getStringArray(R.array.title_10_section_5),
                        getResources().getStringArray(R.array.title_10_section_6),
                        getResources().getStringArray(R.array.title_10_section_7)
                };
                break;
        }

        // Each call builds a fresh String[][] from resources with no cached copy, so the repeated
        // calls in createDataBase's loop conditions and body re-read the resources every time.
        return sectionArray;
    }

    /**
     * Uses the same index mapping as getSectionWords but reads the _transcription variant of each
     * section array; createDataBase reads it at the same [j][k] position as the word, so both
     * arrays must match entry for entry. Returns null for indices outside 0 to 9.
     */
    public String[][] getTranscriptionSectionWords(int i) {
        // Null stays the result for indices that match no case, and it would show up as
        // NullPointerException when createDataBase indexes into it.
        String[][] sectionArray = null;

        switch (i) {
            case 0:
                // Row order again fixes section index j and matches getSectionWords row for row.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_1_section_1_transcription), //0
                        getResources().getStringArray(R.array.title_1_section_2_transcription), //1
                        getResources().getStringArray(R.array.title_1_section_3_transcription), //2
                        getResources().getStringArray(R.array.title_1_section_4_transcription), //3
                        getResources().getStringArray(R.array.title_1_section_5_transcription) //4
                };
                break;
            case 1:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_2_section_1_transcription),
                        getResources().getStringArray(R.array.title_2_section_2_transcription),
                        getResources().getStringArray(R.array.title_2_section_3_transcription),
                        getResources().getStringArray(R.array.title_2_section_4_transcription),
                        getResources().getStringArray(R.array.title_2_section_5_transcription),
                        getResources().getStringArray(R.array.title_2_section_6_transcription),
                        getResources().getStringArray(R.array.title_2_section_7_transcription),
                        getResources().getStringArray(R.array.title_2_section_8_transcription),
                        getResources().getStringArray(R.array.title_2_section_9_transcription),
                        getResources().getStringArray(R.array.title_2_section_10_transcription)
                };
                break;
            case 2:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_3_section_1_transcription),
                        getResources().getStringArray(R.array.title_3_section_2_transcription),
                        getResources().getStringArray(R.array.title_3_section_3_transcription),
                        getResources().getStringArray(R.array.title_3_section_4_transcription),
                        getResources().getStringArray(R.array.title_3_section_5_transcription),
                        getResources().getStringArray(R.array.title_3_section_6_transcription),
                        getResources().getStringArray(R.array.title_3_section_7_transcription),
                        getResources().getStringArray(R.array.title_3_section_8_transcription),
                        getResources().getStringArray(R.array.title_3_section_9_transcription),
                        getResources().getStringArray(R.array.title_3_section_10_transcription)
                };
                break;
            case 3:
                // Eleven rows for index 3, as in the word getter, so j up to 10 is valid here.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_4_section_1_transcription),
                        getResources().getStringArray(R.array.title_4_section_2_transcription),
                        getResources().getStringArray(R.array.title_4_section_3_transcription),
                        getResources().getStringArray(R.array.title_4_section_4_transcription),
                        getResources().getStringArray(R.array.title_4_section_5_transcription),
                        getResources().getStringArray(R.array.title_4_section_6_transcription),
                        getResources().getStringArray(R.array.title_4_section_7_transcription),
                        getResources().getStringArray(R.array.title_4_section_8_transcription),
                        getResources().getStringArray(R.array.title_4_section_9_transcription),
                        getResources().getStringArray(R.array.title_4_section_10_transcription),
                        getResources().getStringArray(R.array.title_4_section_11_transcription)
                };
                break;
            case 4:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_5_section_1_transcription),
                        getResources().getStringArray(R.array.title_5_section_2_transcription),
                        getResources().getStringArray(R.array.title_5_section_3_transcription),
                        getResources().getStringArray(R.array.title_5_section_4_transcription),
                        getResources().getStringArray(R.array.title_5_section_5_transcription),
                        getResources().getStringArray(R.array.title_5_section_6_transcription),
                        getResources().getStringArray(R.array.title_5_section_7_transcription),
                        getResources().getStringArray(R.array.title_5_section_8_transcription),
                        getResources().getStringArray(R.array.title_5_section_9_transcription),
                        getResources().getStringArray(R.array.title_5_section_10_transcription),
                        getResources().getStringArray(R.array.title_5_section_11_transcription)
                };
                break;
            case 5:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_6_section_1_transcription),
                        getResources().getStringArray(R.array.title_6_section_2_transcription),
                        getResources().getStringArray(R.array.title_6_section_3_transcription),
                        getResources().getStringArray(R.array.title_6_section_4_transcription),
                        getResources().getStringArray(R.array.title_6_section_5_transcription)
                };
                break;
            case 6:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_7_section_1_transcription),
                        getResources().getStringArray(R.array.title_7_section_2_transcription),
                        getResources().getStringArray(R.array.title_7_section_3_transcription),
                        getResources().getStringArray(R.array.title_7_section_4_transcription)
                };
                break;
            case 7:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_8_section_1_transcription),
                        getResources().getStringArray(R.array.title_8_section_2_transcription),
                        getResources().getStringArray(R.array.title_8_section_3_transcription),
                        getResources().getStringArray(R.array.title_8_section_4_transcription),
                        getResources().getStringArray(R.array.title_8_section_5_transcription),
                        getResources().getStringArray(R.array.title_8_section_6_transcription)
                };
                break;
            case 8:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_9_section_1_transcription),
                        getResources().getStringArray(R.array.title_9_section_2_transcription),
                        getResources().getStringArray(R.array.title_9_section_3_transcription),
                        getResources().getStringArray(R.array.title_9_section_4_transcription)
                };
                break;
            case 9:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_10_section_1_transcription),
                        getResources().getStringArray(R.array.title_10_section_2_transcription),
                        getResources().getStringArray(R.array.title_10_section_3_transcription),
                        getResources().getStringArray(R.array.title_10_section_4_transcription),
                        getResources().getStringArray(R.array.title_10_section_5_transcription),
                        getResources().getStringArray(R.array.title_10_section_6_transcription),
                        getResources().getStringArray(R.array.title_10_section_7_transcription)
                };
                break;
        }

        // The returned rows are used only for lookups at positions taken from the word arrays;
        // createDataBase never checks their own lengths.
        return sectionArray;
    }

    /**
     * Same layout as getTranscriptionSectionWords, reading the _ru arrays; their entries become
     * the translationRu argument of each BaseModel.
     */
    public String[][] getRussianSectionWords(int i) {
        String[][] sectionArray = null;

        switch (i) {
            case 0:
                // Five rows for index 0, matching the five title_1 sections read by the word
                // getter.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_1_section_1_ru), //0
                        getResources().getStringArray(R.array.title_1_section_2_ru), //1
                        getResources().getStringArray(R.array.title_1_section_3_ru), //2
                        getResources().getStringArray(R.array.title_1_section_4_ru), //3
                        getResources().getStringArray(R.array.title_1_section_5_ru) //4
                };
                break;
            case 1:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_2_section_1_ru),
                        getResources().getStringArray(R.array.title_2_section_2_ru),
                        getResources().getStringArray(R.array.title_2_section_3_ru),
                        getResources().getStringArray(R.array.title_2_section_4_ru),
                        getResources().getStringArray(R.array.title_2_section_5_ru),
                        getResources().getStringArray(R.array.title_2_section_6_ru),
                        getResources().getStringArray(R.array.title_2_section_7_ru),
                        getResources().getStringArray(R.array.title_2_section_8_ru),
                        getResources().getStringArray(R.array.title_2_section_9_ru),
                        getResources().getStringArray(R.array.title_2_section_10_ru)
                };
                break;
            case 2:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_3_section_1_ru),
                        getResources().getStringArray(R.array.title_3_section_2_ru),
                        getResources().getStringArray(R.array.title_3_section_3_ru),
                        getResources().getStringArray(R.array.title_3_section_4_ru),
                        getResources().getStringArray(R.array.title_3_section_5_ru),
                        getResources().getStringArray(R.array.title_3_section_6_ru),
                        getResources().getStringArray(R.array.title_3_section_7_ru),
                        getResources().getStringArray(R.array.title_3_section_8_ru),
                        getResources().getStringArray(R.array.title_3_section_9_ru),
                        getResources().getStringArray(R.array.title_3_section_10_ru)
                };
                break;
            case 3:
                // Eleven rows for index 3, keeping j from 0 to 10 in range for the Russian lookup.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_4_section_1_ru),
                        getResources().getStringArray(R.array.title_4_section_2_ru),
                        getResources().getStringArray(R.array.title_4_section_3_ru),
                        getResources().getStringArray(R.array.title_4_section_4_ru),
                        getResources().getStringArray(R.array.title_4_section_5_ru),
                        getResources().getStringArray(R.array.title_4_section_6_ru),
                        getResources().getStringArray(R.array.title_4_section_7_ru),
                        getResources().getStringArray(R.array.title_4_section_8_ru),
                        getResources().getStringArray(R.array.title_4_section_9_ru),
                        getResources().getStringArray(R.array.title_4_section_10_ru),
                        getResources().getStringArray(R.array.title_4_section_11_ru)
                };
                break;
            case 4:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_5_section_1_ru),
                        getResources().getStringArray(R.array.title_5_section_2_ru),
                        getResources().getStringArray(R.array.title_5_section_3_ru),
                        getResources().getStringArray(R.array.title_5_section_4_ru),
                        getResources().getStringArray(R.array.title_5_section_5_ru),
                        getResources().getStringArray(R.array.title_5_section_6_ru),
                        getResources().getStringArray(R.array.title_5_section_7_ru),
                        getResources().getStringArray(R.array.title_5_section_8_ru),
                        getResources().getStringArray(R.array.title_5_section_9_ru),
                        getResources().getStringArray(R.array.title_5_section_10_ru),
                        getResources().getStringArray(R.array.title_5_section_11_ru)
                };
                break;
            case 5:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_6_section_1_ru),
                        getResources().getStringArray(R.array.title_6_section_2_ru),
                        getResources().getStringArray(R.array.title_6_section_3_ru),
                        getResources().getStringArray(R.array.title_6_section_4_ru),
                        getResources().getStringArray(R.array.title_6_section_5_ru)
                };
                break;
            case 6:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_7_section_1_ru),
                        getResources().getStringArray(R.array.title_7_section_2_ru),
                        getResources().getStringArray(R.array.title_7_section_3_ru),
                        getResources().getStringArray(R.array.title_7_section_4_ru)
                };
                break;
            case 7:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_8_section_1_ru),
                        getResources().getStringArray(R.array.title_8_section_2_ru),
                        getResources().getStringArray(R.array.title_8_section_3_ru),
                        getResources().getStringArray(R.array.title_8_section_4_ru),
                        getResources().getStringArray(R.array.title_8_section_5_ru),
                        getResources().getStringArray(R.array.title_8_section_6_ru)
                };
                break;
            case 8:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_9_section_1_ru),
                        getResources().getStringArray(R.array.title_9_section_2_ru),
                        getResources().getStringArray(R.array.title_9_section_3_ru),
                        getResources().getStringArray(R.array.title_9_section_4_ru)
                };
                break;
            case 9:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_10_section_1_ru),
                        getResources().getStringArray(R.array.title_10_section_2_ru),
                        getResources().getStringArray(R.array.title_10_section_3_ru),
                        getResources().getStringArray(R.array.title_10_section_4_ru),
                        getResources().getStringArray(R.array.title_10_section_5_ru),
                        getResources().getStringArray(R.array.title_10_section_6_ru),
                        getResources().getStringArray(R.array.title_10_section_7_ru)
                };
                break;
        }

        // Null is returned for any index without a case, just as in the other word getters.
        return sectionArray;
    }

    /**
     * Fourth parallel getter, reading the _tm arrays for the translationTm argument. Like the
     * others, it must keep the same section count per title and the same word order within each
     * section as getSectionWords.
     */
    public String[][] getTurkmenSectionWords(int i) {
        String[][] sectionArray = null;

        switch (i) {
            case 0:
                // Row j holds section j + 1 of the title, so title index 0, row 2 reads
                // title_1_section_3_tm.
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_1_section_1_tm), //0
                        getResources().getStringArray(R.array.title_1_section_2_tm), //1
                        getResources().getStringArray(R.array.title_1_section_3_tm), //2
                        getResources().getStringArray(R.array.title_1_section_4_tm), //3
                        getResources().getStringArray(R.array.title_1_section_5_tm) //4
                };
                break;
            case 1:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_2_section_1_tm),
                        getResources().getStringArray(R.array.title_2_section_2_tm),
                        getResources().getStringArray(R.array.title_2_section_3_tm),
                        getResources().getStringArray(R.array.title_2_section_4_tm),
                        getResources().getStringArray(R.array.title_2_section_5_tm),
                        getResources().getStringArray(R.array.title_2_section_6_tm),
                        getResources().getStringArray(R.array.title_2_section_7_tm),
                        getResources().getStringArray(R.array.title_2_section_8_tm),
                        getResources().getStringArray(R.array.title_2_section_9_tm),
                        getResources().getStringArray(R.array.title_2_section_10_tm)
                };
                break;
            case 2:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_3_section_1_tm),
                        getResources().getStringArray(R.array.title_3_section_2_tm),
                        getResources().getStringArray(R.array.title_3_section_3_tm),
                        getResources().getStringArray(R.array.title_3_section_4_tm),
                        getResources().getStringArray(R.array.title_3_section_5_tm),
                        getResources().getStringArray(R.array.title_3_section_6_tm),
                        getResources().getStringArray(R.array.title_3_section_7_tm),
                        getResources().getStringArray(R.array.title_3_section_8_tm),
                        getResources().getStringArray(R.array.title_3_section_9_tm),
                        getResources().getStringArray(R.array.title_3_section_10_tm)
                };
                break;
            case 3:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_4_section_1_tm),
                        getResources().getStringArray(R.array.title_4_section_2_tm),
                        getResources().getStringArray(R.array.title_4_section_3_tm),
                        getResources().getStringArray(R.array.title_4_section_4_tm),
                        getResources().getStringArray(R.array.title_4_section_5_tm),
                        getResources().getStringArray(R.array.title_4_section_6_tm),
                        getResources().getStringArray(R.array.title_4_section_7_tm),
                        getResources().getStringArray(R.array.title_4_section_8_tm),
                        getResources().getStringArray(R.array.title_4_section_9_tm),
                        getResources().getStringArray(R.array.title_4_section_10_tm),
                        getResources().getStringArray(R.array.title_4_section_11_tm)
                };
                break;
            case 4:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_5_section_1_tm),
                        getResources().getStringArray(R.array.title_5_section_2_tm),
                        getResources().getStringArray(R.array.title_5_section_3_tm),
                        getResources().getStringArray(R.array.title_5_section_4_tm),
                        getResources().getStringArray(R.array.title_5_section_5_tm),
                        getResources().getStringArray(R.array.title_5_section_6_tm),
                        getResources().getStringArray(R.array.title_5_section_7_tm),
                        getResources().getStringArray(R.array.title_5_section_8_tm),
                        getResources().getStringArray(R.array.title_5_section_9_tm),
                        getResources().getStringArray(R.array.title_5_section_10_tm),
                        getResources().getStringArray(R.array.title_5_section_11_tm)
                };
                break;
            case 5:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_6_section_1_tm),
                        getResources().getStringArray(R.array.title_6_section_2_tm),
                        getResources().getStringArray(R.array.title_6_section_3_tm),
                        getResources().getStringArray(R.array.title_6_section_4_tm),
                        getResources().getStringArray(R.array.title_6_section_5_tm)
                };
                break;
            case 6:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_7_section_1_tm),
                        getResources().getStringArray(R.array.title_7_section_2_tm),
                        getResources().getStringArray(R.array.title_7_section_3_tm),
                        getResources().getStringArray(R.array.title_7_section_4_tm)
                };
                break;
            case 7:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_8_section_1_tm),
                        getResources().getStringArray(R.array.title_8_section_2_tm),
                        getResources().getStringArray(R.array.title_8_section_3_tm),
                        getResources().getStringArray(R.array.title_8_section_4_tm),
                        getResources().getStringArray(R.array.title_8_section_5_tm),
                        getResources().getStringArray(R.array.title_8_section_6_tm)
                };
                break;
            case 8:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_9_section_1_tm),
                        getResources().getStringArray(R.array.title_9_section_2_tm),
                        getResources().getStringArray(R.array.title_9_section_3_tm),
                        getResources().getStringArray(R.array.title_9_section_4_tm)
                };
                break;
            case 9:
                sectionArray = new String[][] {
                        getResources().getStringArray(R.array.title_10_section_1_tm),
                        getResources().getStringArray(R.array.title_10_section_2_tm),
                        getResources().getStringArray(R.array.title_10_section_3_tm),
                        getResources().getStringArray(R.array.title_10_section_4_tm),
                        getResources().getStringArray(R.array.title_10_section_5_tm),
                        getResources().getStringArray(R.array.title_10_section_6_tm),
                        getResources().getStringArray(R.array.title_10_section_7_tm)
                };
                break;
        }

        // A fresh array is returned on every call, so createDataBase's repeated lookups all see
        // the current resource values.
        return sectionArray;
    }

    /**
     * Returns the drawable ids for one section in that section's word order, so entry k is the
     * picture for word k. Unlike the word getters it never returns null: i picks a list of
     * typed-array resource ids, j picks one of them, and that typed array's entries are resolved
     * to drawable ids. j must be below the section count for i, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] getSectionImages(int i, int j) {
        // Starts with title 1's sections because the switch has no case 0; index 0, and any index
        // outside 1 to 9, keeps this value.
        int[] imagesArrayArrays = {
                R.array.titles_1_section_1_images,
                R.array.titles_1_section_2_images,
                R.array.titles_1_section_3_images,
                R.array.titles_1_section_4_images,
                R.array.titles_1_section_5_images
        };

        // Each case replaces the whole list; the trailing commas inside the initializers add no
        // extra element.
        switch (i) {
            case 1:
                // Ten typed-array ids for title index 1, one per section, in the same order as the
                // word getter's rows.
                imagesArrayArrays = new int[] {
                        R.array.titles_2_section_1_images,
                        R.array.titles_2_section_2_images,
                        R.array.titles_2_section_3_images,
                        R.array.titles_2_section_4_images,
                        R.array.titles_2_section_5_images,
                        R.array.titles_2_section_6_images,
                        R.array.titles_2_section_7_images,
                        R.array.titles_2_section_8_images,
                        R.array.titles_2_section_9_images,
                        R.array.titles_2_section_10_images,
                };
                break;
            case 2:
                imagesArrayArrays = new int[] {
                        R.array.titles_3_section_1_images,
                        R.array.titles_3_section_2_images,
                        R.array.titles_3_section_3_images,
                        R.array.titles_3_section_4_images,
                        R.array.titles_3_section_5_images,
                        R.array.titles_3_section_6_images,
                        R.array.titles_3_section_7_images,
                        R.array.titles_3_section_8_images,
                        R.array.titles_3_section_9_images,
                        R.array.titles_3_section_10_images,
                };
                break;
            case 3:
                // Eleven entries for index 3, so j from 0 to 10 picks titles_4_section_1 through
                // titles_4_section_11.
                imagesArrayArrays = new int[] {
                        R.array.titles_4_section_1_images,
                        R.array.titles_4_section_2_images,
                        R.array.titles_4_section_3_images,
                        R.array.titles_4_section_4_images,
                        R.array.titles_4_section_5_images,
                        R.array.titles_4_section_6_images,
                        R.array.titles_4_section_7_images,
                        R.array.titles_4_section_8_images,
                        R.array.titles_4_section_9_images,
                        R.array.titles_4_section_10_images,
                        R.array.titles_4_section_11_images,
                };
                break;
            case 4:
                imagesArrayArrays = new int[] {
                        R.array.titles_5_section_1_images,
                        R.array.titles_5_section_2_images,
                        R.array.titles_5_section_3_images,
                        R.array.titles_5_section_4_images,
                        R.array.titles_5_section_5_images,
                        R.array.titles_5_section_6_images,
                        R.array.titles_5_section_7_images,
                        R.array.titles_5_section_8_images,
                        R.array.titles_5_section_9_images,
                        R.array.titles_5_section_10_images,
                        R.array.titles_5_section_11_images,
                };
                break;
            case 5:
                imagesArrayArrays = new int[] {
                        R.array.titles_6_section_1_images,
                        R.array.titles_6_section_2_images,
                        R.array.titles_6_section_3_images,
                        R.array.titles_6_section_4_images,
                        R.array.titles_6_section_5_images,
                };
                break;
            case 6:
                imagesArrayArrays = new int[] {
                        R.array.titles_7_section_1_images,
                        R.array.titles_7_section_2_images,
                        R.array.titles_7_section_3_images,
                        R.array.titles_7_section_4_images,
                };
                break;
            case 7:
                imagesArrayArrays = new int[] {
                        R.array.titles_8_section_1_images,
                        R.array.titles_8_section_2_images,
                        R.array.titles_8_section_3_images,
                        R.array.titles_8_section_4_images,
                        R.array.titles_8_section_5_images,
                        R.array.titles_8_section_6_images,
                };
                break;
            case 8:
                imagesArrayArrays = new int[] {
                        R.array.titles_9_section_1_images,
                        R.array.titles_9_section_2_images,
                        R.array.titles_9_section_3_images,
                        R.array.titles_9_section_4_images,
                };
                break;
            case 9:
                // Seven entries for index 9, the last title handled, matching the seven title_10
                // word arrays.
                imagesArrayArrays = new int[] {
                        R.array.titles_10_section_1_images,
                        R.array.titles_10_section_2_images,
                        R.array.titles_10_section_3_images,
                        R.array.titles_10_section_4_images,
                        R.array.titles_10_section_5_images,
                        R.array.titles_10_section_6_images,
                        R.array.titles_10_section_7_images,
                };
                break;
        }

        // Filled from the single typed array that j selects out of the list chosen above.
        int[] categoryImages;
        TypedArray images;

        // resolve the drawable ids listed in the section's typed array
        images = this.getResources().obtainTypedArray(imagesArrayArrays[j]);
        // The result is sized from the typed array, not from the word array. A section with fewer
        // images than words makes createDataBase's [k] lookup throw, while extra images are simply
        // ignored.
        categoryImages = new int[images.length()];

        for (int k = 0; k < images.length(); k++) {
            // getResourceId returns -1 for an entry that is not a resource reference, so such a
            // word gets -1 as its image id instead of causing an exception here.
            categoryImages[k] = images.getResourceId(k, -1);
        }

        // Recycling hands the TypedArray back to the system for reuse; it comes after the loop
        // because a recycled TypedArray must not be read, and the ids already copied into
        // categoryImages stay valid.
        images.recycle();

        // A new int array is returned on every call; createDataBase calls this once per word, so a
        // section with n words has its typed array read n times.
        return categoryImages;
    }
}
