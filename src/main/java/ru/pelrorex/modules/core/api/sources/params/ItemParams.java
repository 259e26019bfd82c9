/*
 * Base parameters for looking up one item: an id, a doc type, a post id and a recommend flag, with
 * chained setters and Parcel support. Lombok generates getters, equals, hashCode and toString, all
 * leaving out isRecommendPost. Two params that differ only in that flag are therefore equal.
 */
package ru.pelrorex.modules.core.api.sources.params;

import android.os.Parcel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import ru.pelrorex.modules.core.api.params.DocType;

@Data
@EqualsAndHashCode(exclude = "isRecommendPost")
@ToString(exclude = "isRecommendPost")
public abstract class ItemParams implements Params {

    protected long id;
    protected DocType docType;

    private long postId;
    private boolean isRecommendPost = false;

    public ItemParams() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: id, docType, then the flag as an
     * int. Changing one order without the other breaks the read.
     */
    public ItemParams(Parcel in) {
        this.id = in.readLong();
        this.docType = (DocType)in.readSerializable();
        this.isRecommendPost = in.readInt() == 1;
    }

    public ItemParams setId(long id) {
        this.id = id;
        return this;
    }

    public ItemParams setDocType(DocType docType) {
        this.docType = docType;
        return this;
    }

    public ItemParams setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    public ItemParams setRecommendPost(boolean recommendPost) {
        isRecommendPost = recommendPost;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeSerializable(docType);
        // The flag is stored as 1 or 0, and it reads back as true only for 1.
        dest.writeInt(isRecommendPost ? 1 : 0);
    }

    public abstract ItemParams createClone();
}
