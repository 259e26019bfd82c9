/*
 * Stored fact with an id and text; its fields are package-private so its adapter can set them
 * directly.
 */
package ru.pelrorex.api.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Fact extends BaseModel {

    long id;
    String content;

    public String getContent() {
        return content;
    }
}
