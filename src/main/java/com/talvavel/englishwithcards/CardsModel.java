package com.talvavel.englishwithcards;

/**
 * A stored card as the adapters show it. The translation is the one of the mode it was read in:
 * Turkmen in mode 2, else Russian.
 */
public class CardsModel {
    private int id;
    private String english;
    private String transcription;
    private String translation;
    private int image;
    private int like;

    public CardsModel(int id, String english, String transcription, String translation, int image,
                      int like) {
        this.id = id;
        this.english = english;
        this.transcription = transcription;
        this.translation = translation;
        this.image = image;
        this.like = like;
    }

    public int getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getTranscription() {
        return transcription;
    }

    public String getTranslation() {
        return translation;
    }

    public int getImage() {
        return image;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
