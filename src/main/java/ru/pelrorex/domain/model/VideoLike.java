/*
 * Database row marking one video as liked, keyed by a video id the caller supplies rather than one
 * the database generates. The no-argument constructor lets DBFlow create instances when it loads
 * rows.
 */
package ru.pelrorex.domain.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class VideoLike extends BaseModel{
    @Column
    @PrimaryKey(autoincrement = false)
    long id;

    public VideoLike() {
    }

    /**
     * Sets the key that identifies the liked video's row.
     */
    public VideoLike(long id) {
        this.id = id;
    }


}
