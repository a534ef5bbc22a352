/*
 * Wraps one SQLite file with a cards table and a settings table. onCreate runs when the file is
 * first opened through getReadableDatabase or getWritableDatabase, and inserts the settings row
 * with mode 1. The writers store the seeded cards, the mode and single like values. Every card
 * reader goes through getCards, which picks the Turkmen or Russian column by mode and returns
 * CardsModel rows ordered by id.
 */
package com.talvavel.englishwithcards.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvavel.englishwithcards.BaseModel;
import com.talvavel.englishwithcards.CardsModel;
import com.talvavel.englishwithcards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one database: the cards that SplashScreenActivity seeds, and the settings row (id 1)
 * holding the translation mode: 0 English only, 1 Russian (the default), 2 Turkmen.
 */
public class CardsDataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "cards.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_CARDS = "cards";
    private static final String TABLE_SETTINGS = "settings";

    public CardsDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CARDS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title INTEGER, section TEXT, liked INTEGER, image INTEGER, english TEXT, "
                + "transcription TEXT, ru TEXT, tm TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SETTINGS + " (id INTEGER PRIMARY KEY, language INTEGER)");
        // getLanguage(1) queries this row, so it must exist before the first read of the mode.
        db.execSQL("INSERT INTO " + TABLE_SETTINGS + " (id, language) VALUES (1, 1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long getCardsCount() {
        // Counts rows without reading them; a freshly created file gives 0.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_CARDS);
    }

    /**
     * Stores every card in one transaction, so a failure leaves the table as it was.
     */
    public void createCardsList(List<BaseModel> cardsList) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (BaseModel card : cardsList) {
                ContentValues values = new ContentValues();
                values.put("title", card.getTitle());
                values.put("section", card.getSection());
                values.put("liked", card.getLike());
                values.put("image", card.getImage());
                values.put("english", card.getEnglish());
                values.put("transcription", card.getTranscription());
                values.put("ru", card.getRu());
                values.put("tm", card.getTm());
                db.insert(TABLE_CARDS, null, values);
            }
            // Reached only when the loop finished without throwing; endTransaction in finally then
            // commits, or rolls back if an exception skipped this.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int getLanguage(int id) {
        // longForQuery takes the first column of the first row; an id with no settings row throws
        // SQLiteDoneException instead of returning a default.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT language FROM " + TABLE_SETTINGS + " WHERE id = ?",
                new String[]{String.valueOf(id)});
    }

    public void setLanguage(int id, int language) {
        ContentValues values = new ContentValues();
        values.put("language", language);
        // An id with no row updates nothing and raises no error.
        getWritableDatabase().update(TABLE_SETTINGS, values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    public void updateCardLike(CardsModel card) {
        ContentValues values = new ContentValues();
        // Only the liked column is written, keyed by the id the card was read with.
        values.put("liked", card.getLike());
        getWritableDatabase().update(TABLE_CARDS, values, "id = ?",
                new String[]{String.valueOf(card.getId())});
    }

    public List<CardsModel> getAllCards(int language) {
        return getCards(null, null, language);
    }

    /**
     * A card is liked when its like is any drawable but the border icon.
     */
    public List<CardsModel> getLikedCards(int language) {
        return getCards("liked != ?",
                new String[]{String.valueOf(R.drawable.ic_favorite_border_black_24dp)}, language);
    }

    /**
     * section is the key the seeding writes: title index, "x", section index.
     */
    public List<CardsModel> getSectionCards(String section, int language) {
        return getCards("section = ?", new String[]{section}, language);
    }

    public int getSectionsCount(int title) {
        // Counts distinct keys, not cards: title 0 seeded with cards under "0x0" and "0x1" gives
        // 2, and a title with no cards gives 0.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT COUNT(DISTINCT section) FROM " + TABLE_CARDS + " WHERE title = ?",
                new String[]{String.valueOf(title)});
    }

    private List<CardsModel> getCards(String selection, String[] selectionArgs, int language) {
        List<CardsModel> cards = new ArrayList<>();
        // Column 3 is tm in mode 2 and ru for any other value, including 0, so mode 0 still reads
        // Russian text and hiding it is left to the views.
        Cursor cursor = getReadableDatabase().query(TABLE_CARDS,
                new String[]{"id", "english", "transcription", language == 2 ? "tm" : "ru",
                        "image", "liked"},
                selection, selectionArgs, null, null, "id");
        // A null selection with null arguments returns every row.
        while (cursor.moveToNext()) {
            cards.add(new CardsModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
        }
        cursor.close();
        return cards;
    }
}
