/*
 * Poll model parcelled between Android components, with its answer variants nested as a second
 * Parcelable type. The poll's constructor from a Parcel and its writeToParcel must handle fields
 * in the same order, and the variant list is carried through a Parcel's list support using
 * Variant's CREATOR. Both classes report a DocType: the poll looks it up from its stored numeric
 * id, while a variant always reports the poll-variant type. setSelectedVariantId keeps the
 * variants' selected flags and the poll's completed flag consistent with a single chosen variant
 * id.
 */
package ru.pelrorex.modules.feed.extended.api.model.polls;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.entities.DocTypable;
import ru.pelrorex.modules.utils.CollectionUtils;

/**
 * Equality and hashing use only the id, so two copies of the same poll with different vote counts
 * or variants compare equal.
 */
@Data
@EqualsAndHashCode(of = "id")
public class Poll implements Parcelable, DocTypable {

    private long id;
    private int votes;
    private String title;
    private int docTypeId;
    private int commentsCount;
    private boolean completed;
    private List<Variant> variants;
    public static final Parcelable.Creator<Poll> CREATOR = new Parcelable.Creator<Poll>() {
        @Override
        public Poll createFromParcel(Parcel source) {
            return new Poll(source);
        }

        @Override
        public Poll[] newArray(int size) {
            return new Poll[size];
        }
    };

    public Poll() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public Poll(Parcel source) {
        id = source.readLong();
        votes = source.readInt();
        title = source.readString();
        docTypeId = source.readInt();
        commentsCount = source.readInt();

        // readList fills an existing list, so a fresh one is created first, and Variant's class
        // loader lets it resolve Variant.CREATOR.
        variants = new ArrayList<>();
        source.readList(variants, Variant.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(votes);
        dest.writeString(title);
        dest.writeInt(docTypeId);
        dest.writeInt(commentsCount);
        dest.writeList(variants);
    }

    @Override
    public DocType getDocType() {
        return DocType.Companion.byId(docTypeId);
    }

    /**
     * Selects only the variant whose id matches and clears the rest; for variants 5 and 7 with id
     * 7, only 7 ends up selected and completed becomes true. A null or empty variant list skips
     * the loop but still updates completed, and id 0 makes completed false.
     */
    public void setSelectedVariantId(long selectedVariantId) {
        if (CollectionUtils.notEmpty(variants)) {
            for (Variant variant : variants) {
                variant.setSelected(variant.getId() == selectedVariantId);
            }
        }
        this.completed = selectedVariantId != 0;
    }

    @Data
    @EqualsAndHashCode(of = "id")
    public static class Variant implements Parcelable, DocTypable {

        private long id;
        private int votes;
        private String title;
        private int votesPercent;
        private boolean selected;
        public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
            @Override
            public Variant createFromParcel(Parcel source) {
                return new Variant(source);
            }

            @Override
            public Variant[] newArray(int size) {
                return new Variant[size];
            }
        };

        public Variant() {
        }

        /**
         * Reads id, title, votesPercent, then votes, mirroring writeToParcel rather than the field
         * declaration order.
         */
        Variant(Parcel source) {
            id = source.readLong();
            title = source.readString();
            votesPercent = source.readInt();
            votes = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeInt(votesPercent);
            dest.writeInt(votes);
        }

        @Override
        public DocType getDocType() {
            return DocType.POLL_VARIANT;
        }
    }
}
