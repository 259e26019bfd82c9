/*
 * Abstract holder of the parameters that identify one item: a numeric id, a DocType and a post id.
 * The Parcel support writes and reads id and then docType. equals, hashCode and toString use all
 * three fields, and subclasses provide createClone.
 */
package ru.pelrorex.modules.core.api.sources;

import android.os.Parcel;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.params.Params;

public abstract class ItemParams implements Params {

    protected long id;
    protected DocType docType;
    private long postId;


    public ItemParams() {
    }

    public long getId() {
        return this.id;
    }

    /**
     * Chaining works because each setter returns this, e.g. setId(5).setPostId(7). The declared
     * return type is ItemParams, so subclass methods need a cast afterwards.
     */
    public ItemParams setId(long id) {
        this.id = id;
        return this;
    }

    public DocType getDocType() {
        return this.docType;
    }

    public ItemParams setDocType(DocType docType) {
        this.docType = docType;
        return this;
    }

    public long getPostId() {
        return this.postId;
    }

    public ItemParams setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    /**
     * Must read in the same order writeToParcel writes: a long id, then a Serializable cast to
     * DocType. postId is not in the parcel, so it stays 0 here.
     */
    public ItemParams(Parcel in) {
        id = in.readLong();
        docType = (DocType) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeSerializable(docType);
    }

    public abstract ItemParams createClone();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ItemParams)) {
            return false;
        } else {
            ItemParams other = (ItemParams) o;
            // Asking the other object's canEqual lets a subclass that overrides it refuse equality
            // with a base instance, keeping equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getId() != other.getId()) {
                return false;
            } else {
                // The labeled block exits early when both docTypes are null or are equal; every
                // other case falls through to return false.
                docTypeEqual:
                {
                    Object this$docType = this.getDocType();
                    Object other$docType = other.getDocType();
                    if (this$docType == null) {
                        if (other$docType == null) {
                            break docTypeEqual;
                        }
                    } else if (this$docType.equals(other$docType)) {
                        break docTypeEqual;
                    }

                    return false;
                }

                if (this.getPostId() != other.getPostId()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof ItemParams;
    }

    @Override
    public int hashCode() {
        int result = 1;
        long $id = this.getId();
        // XOR-ing the high 32 bits into the low ones folds a long into an int. For example, id=1,
        // a null docType and postId=0 give ((1*59+1)*59+0)*59+0 = 208860.
        result = result * 59 + (int) ($id >>> 32 ^ $id);
        Object $docType = this.getDocType();
        result = result * 59 + ($docType == null ? 0 : $docType.hashCode());
        long $postId = this.getPostId();
        result = result * 59 + (int) ($postId >>> 32 ^ $postId);
        return result;
    }

    @Override
    public String toString() {
        return "ItemParams(id=" + this.getId() + ", docType=" + this.getDocType() + ", postId=" + this.getPostId() + ")";
    }
}
