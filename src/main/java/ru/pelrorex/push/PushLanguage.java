/*
 * Supported push languages, each mapped to its two-letter language code.
 */
package ru.pelrorex.push;

public enum PushLanguage {
    RU("ru"),
    EN("en");

    private final String code;

    PushLanguage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
