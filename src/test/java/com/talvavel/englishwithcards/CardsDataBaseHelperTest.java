/*
 * Checks the database helper against three seeded cards: two in title 0 under keys "0x0" and
 * "0x1", and one in title 1 under "1x0", all stored with the border icon. The tests cover like
 * updates, the translation column chosen per mode, and section counting and lookup.
 */
package com.talvavel.englishwithcards;

import static org.junit.Assert.assertEquals;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardsDataBaseHelperTest {
    private CardsDataBaseHelper cardsDataBase;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so the file is created anew and this
        // seeding is the only data.
        cardsDataBase = new CardsDataBaseHelper(RuntimeEnvironment.getApplication());
        int border = R.drawable.ic_favorite_border_black_24dp;
        cardsDataBase.createCardsList(Arrays.asList(
                new BaseModel(0, "0x0", border, R.drawable.title_1, "cat", "[kæt]", "кошка", "pişik"),
                new BaseModel(0, "0x1", border, R.drawable.title_1, "cow", "[kaʊ]", "корова", "sygyr"),
                new BaseModel(1, "1x0", border, R.drawable.title_2, "milk", "[mɪlk]", "молоко", "süýt")));
    }

    @Test
    public void likedCardsAreThoseWhoseLikeIsNotTheBorderIcon() {
        assertEquals(0, cardsDataBase.getLikedCards(1).size());
        // Index 1 is cow because rows come back ordered by id, in seeding order.
        CardsModel cow = cardsDataBase.getAllCards(1).get(1);
        cow.setLike(R.drawable.ic_favorite_red_24dp);
        cardsDataBase.updateCardLike(cow);
        List<CardsModel> liked = cardsDataBase.getLikedCards(1);
        assertEquals(1, liked.size());
        assertEquals("cow", liked.get(0).getEnglish());
        assertEquals(R.drawable.ic_favorite_red_24dp, liked.get(0).getLike());
    }

    @Test
    public void translationIsTurkmenInModeTwoElseRussian() {
        assertEquals(1, cardsDataBase.getLanguage(1));
        // Mode 0 reads the Russian column just as mode 1 does.
        assertEquals("кошка", cardsDataBase.getAllCards(0).get(0).getTranslation());
        assertEquals("кошка", cardsDataBase.getAllCards(1).get(0).getTranslation());
        assertEquals("pişik", cardsDataBase.getAllCards(2).get(0).getTranslation());
        cardsDataBase.setLanguage(1, 2);
        assertEquals(2, cardsDataBase.getLanguage(1));
    }

    @Test
    public void sectionsAreCountedPerTitleAndQueriedByKey() {
        assertEquals(2, cardsDataBase.getSectionsCount(0));
        assertEquals(1, cardsDataBase.getSectionsCount(1));
        // A title with no stored cards counts 0 rather than failing.
        assertEquals(0, cardsDataBase.getSectionsCount(2));
        List<CardsModel> section = cardsDataBase.getSectionCards("0x1", 1);
        assertEquals(1, section.size());
        assertEquals("cow", section.get(0).getEnglish());
    }
}
