/*
 * Flag reference holding only a numeric id, read through getId from the flagId field.
 */
package ru.pelrorex.api.model;

public class Flag {

    private int flagId;

    public int getId() {
        return flagId;
    }
}
