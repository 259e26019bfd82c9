package ru.pelrorex.modules.storage.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import ru.pelrorex.modules.storage.SportsDatabase;

/**
 * The text shown so far in the notification with this id, so that the next push for the same
 * notification can add to it.
 */
@Table(database = SportsDatabase.class, name = "pushes")
public class PushMessage extends BaseModel {

    @PrimaryKey
    long id;

    @Column
    String text;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
