package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import ru.pelrorex.modules.storage.SportsDatabase;

/**
 * Stored in a table named facts rather than one named after the class.
 */
@Table(database = SportsDatabase.class, name = "facts")
public class Fact extends BaseModel {

    /**
     * Not autoincrement, so the caller must set id before saving.
     */
    @PrimaryKey
    long id;

    @Column
    String content;

    public String getContent() {
        return content;
    }

}
