/*
 * Represents a team side by tag id, name and logo, and can travel through Android Parcels. The tag
 * id is held as a string and parsed lazily into a cached long. equals and hashCode both read that
 * long through getTagId, so they agree for any two commands.
 */
package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import ru.pelrorex.modules.utils.ObjectUtils;

@ToString
public class BaseCommand implements Parcelable {
    private String tagId;
    @Getter @Setter private String name;
    @Getter @Setter private String logo;
    private transient long tagIdValue;

    /**
     * Lets subclasses narrow equality: equals asks the other object's canEqual to accept this one.
     */
    public boolean canEqual(Object other) {
        return other instanceof BaseCommand;
    }

    // Commands are equal when their tag ids match
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseCommand)) return false;
        BaseCommand other = (BaseCommand) o;
        return other.canEqual(this) && getTagId() == other.getTagId();
    }

    @Override
    public int hashCode() {
        long tagId = getTagId();
        // Folds the 64-bit id into an int by XOR of its high and low halves, then adds 59; tag id
        // 5 gives 5 ^ 0 + 59 = 64.
        return (int) (tagId >>> 32 ^ tagId) + 59;
    }

    public long getTagIdValue() {
        return tagIdValue;
    }

    public long getTagId() {
        // Zero stands for "not parsed yet", so a tag id whose value is 0 is parsed again on every
        // call.
        if (tagIdValue == 0) {
            tagIdValue = ObjectUtils.toLong(tagId, 0);
        }
        return tagIdValue;
    }

    public void setTagId(long tagId) {
        this.tagIdValue = tagId;
        this.tagId = String.valueOf(tagId);
    }

    /** Parcelable */

    public BaseCommand() {
    }

    /**
     * Reads the tag id string, name, logo and then the cached long, the same order that
     * writeToParcel writes them; the two must stay in step.
     */
    public BaseCommand(Parcel in) {
        tagId = in.readString();
        name = in.readString();
        logo = in.readString();
        tagIdValue = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeLong(tagIdValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseCommand> CREATOR = new Parcelable.Creator<BaseCommand>() {
        @Override
        public BaseCommand createFromParcel(Parcel source) {
            return new BaseCommand(source);
        }

        @Override
        public BaseCommand[] newArray(int size) {
            return new BaseCommand[size];
        }
    };
}
