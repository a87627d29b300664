package com.baidu.ocr.sdk.model;

/** Stand-in for the Baidu OCR SDK's recognised text field (not served). */
public class Word {
    private final String text;

    public Word(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
