package com.talvavel.englishwithcards;

/**
 * A card row as SplashScreenActivity seeds it: the zero-based title index, the section key
 * ("title x section"), the like state as a drawable id, the picture and the word with both
 * translations.
 */
public class BaseModel {
    private int title;
    private String section;
    private int like;
    private int image;
    private String english;
    private String transcription;
    private String ru;
    private String tm;

    public BaseModel(int title, String section, int like, int image, String english,
                     String transcription, String ru, String tm) {
        this.title = title;
        this.section = section;
        this.like = like;
        this.image = image;
        this.english = english;
        this.transcription = transcription;
        this.ru = ru;
        this.tm = tm;
    }

    public int getTitle() {
        return title;
    }

    public String getSection() {
        return section;
    }

    public int getLike() {
        return like;
    }

    public int getImage() {
        return image;
    }

    public String getEnglish() {
        return english;
    }

    public String getTranscription() {
        return transcription;
    }

    public String getRu() {
        return ru;
    }

    public String getTm() {
        return tm;
    }
}
