/*
 * A DBFlow model holding a single long id, set through the second constructor.
 */
package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class VideoLike extends BaseModel {
    long id;

    public VideoLike() {
    }

    public VideoLike(long id) {
        this.id = id;
    }
}
