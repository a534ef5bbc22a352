package com.talvavel.englishwithcards;

/**
 * A row of the sections list: its name, the name's translation and the title's icon.
 */
public class Model {
    private String english;
    private String translation;
    private int icon;

    public Model(String english, String translation, int icon) {
        this.english = english;
        this.translation = translation;
        this.icon = icon;
    }

    public String getEnglish() {
        return english;
    }

    public String getTranslation() {
        return translation;
    }

    public int getIcon() {
        return icon;
    }
}
