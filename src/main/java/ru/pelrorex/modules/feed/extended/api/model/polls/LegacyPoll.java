/*
 * Holds a poll and its answer variants as a Parcelable model so they can be passed between Android
 * components. The poll and each Variant write their fields to a Parcel in a fixed order, and read
 * them back in that same order through their Parcel constructors and CREATOR objects. Equality and
 * hash codes use only the id, so two instances with the same id compare equal whatever their votes
 * or titles.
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

/**
 * Старое представление опроса.
 */
@Deprecated
@Data
@EqualsAndHashCode(of = "id")
public class LegacyPoll implements Parcelable, DocTypable {

    private long id;
    private int votes;
    private String title;
    private int docTypeId;
    private int commentsCount;
    private boolean completed;
    private List<Variant> variants;

    /**
     * Fields are read in exactly the order writeToParcel writes them, and changing one side
     * without the other shifts every later value. The variant list is created fresh and then
     * filled by readList, which uses the Variant class loader to rebuild each element.
     */
    public LegacyPoll(Parcel in) {
        id = in.readLong();
        votes = in.readInt();
        title = in.readString();
        docTypeId = in.readInt();
        commentsCount = in.readInt();

        variants = new ArrayList<>();
        in.readList(variants, Variant.class.getClassLoader());
    }

    public LegacyPoll() {
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeLong(id);
        dest.writeInt(votes);
        dest.writeString(title);
        dest.writeInt(docTypeId);
        dest.writeInt(commentsCount);
        dest.writeList(variants);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DocType getDocType() {
        // The stored numeric id is mapped to a DocType through the companion lookup, so the result
        // follows whatever id was parceled or set.
        return DocType.Companion.byId(docTypeId);
    }

    public static final Creator<LegacyPoll> CREATOR = new Creator<LegacyPoll>() {
        @Override
        public LegacyPoll createFromParcel(Parcel in) {
            return new LegacyPoll(in);
        }

        @Override
        public LegacyPoll[] newArray(int size) {
            return new LegacyPoll[size];
        }
    };

    @Data
    @EqualsAndHashCode(of = "id")
    public static class Variant implements Parcelable, DocTypable {

        private long id;
        private int votes;
        private String title;
        private int votesPercent;
        private boolean selected;

        /**
         * The read order here is id, title, votesPercent, votes, which differs from the
         * declaration order and must stay matched to writeToParcel below.
         */
        Variant(Parcel in) {
            id = in.readLong();
            title = in.readString();
            votesPercent = in.readInt();
            votes = in.readInt();
        }

        public Variant() {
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
            // Every variant reports this same fixed type, whatever its data.
            return DocType.POLL_VARIANT;
        }

        public static final Creator<Variant> CREATOR = new Creator<Variant>() {
            @Override
            public Variant createFromParcel(Parcel parcel) {
                return new Variant(parcel);
            }

            @Override
            public Variant[] newArray(int i) {
                return new Variant[i];
            }
        };
    }
}
