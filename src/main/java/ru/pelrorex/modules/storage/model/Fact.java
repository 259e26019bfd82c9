package ru.pelrorex.modules.storage.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import lombok.Getter;

/**
 * Stored in a table named facts rather than one named after the class.
 */
@Table(database = DbHelper.AppDatabase.class, name = "facts")
public class Fact extends BaseModel {

    /**
     * Not autoincrement, so the caller must set id before saving.
     */
    @PrimaryKey
    long id;

    @Column
    @Getter
    String content;

}
