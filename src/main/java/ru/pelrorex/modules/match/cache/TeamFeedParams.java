/*
 * Feed parameters for a team tag that carry the team's matches beside the inherited tag and
 * category. Equality and hashing add the matches array, compared element by element, to the
 * parent's result. Fluent setters are overridden to return this subtype. Parcel writing and
 * reading must keep the same order: parent fields first, then the matches array.
 */
package ru.pelrorex.modules.match.cache;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import ru.pelrorex.modules.feed.cache.params.TagFeedParams;
import ru.pelrorex.modules.match.api.model.team.TeamInfo;

@lombok.Getter
@lombok.ToString
public class TeamFeedParams extends TagFeedParams {
    private TeamInfo.Match[] matches;

    public TeamFeedParams(final long tagId,
                          final long categoryId,
                          final TeamInfo.Match[] matches){
        super(tagId);
        // categoryId is an inherited field set directly, because the parent constructor here takes
        // only the tag id.
        this.categoryId = categoryId;
        this.matches = matches;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof TeamFeedParams;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TeamFeedParams)) {
            return false;
        }
        TeamFeedParams other = (TeamFeedParams) o;
        // Symmetric check: the other object's canEqual must accept this one, so a subclass that
        // narrows canEqual is never equal to a plain TeamFeedParams.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // deepEquals compares the Match elements with their equals; two null arrays are equal, a
        // null and a non-null array are not.
        return Arrays.deepEquals(getMatches(), other.getMatches());
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + super.hashCode();
        // 59 is the multiplier, so the result is (59 + superHash) * 59 + deepHashCode(matches).
        result = result * prime + Arrays.deepHashCode(getMatches());
        return result;
    }

    @Override
    public TeamFeedParams createClone() {
        // The clone receives the same matches array reference, not a copy of it.
        TeamFeedParams clone = new TeamFeedParams(getTagId(), getCategoryId(), matches);
        fill(clone);
        return clone;
    }

    @Override
    public TeamFeedParams resetOffsets() {
        super.resetOffsets();
        return this;
    }

    @Override
    public TeamFeedParams setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    @Override
    public TeamFeedParams setId(long id) {
        this.id = id;
        return this;
    }

    public TeamFeedParams(Parcel in) {
        super(in);
        // Must be read after super(in), mirroring writeToParcel, which writes the parent fields
        // before the matches.
        matches = in.createTypedArray(TeamInfo.Match.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(matches, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TeamFeedParams> CREATOR = new Parcelable.Creator<TeamFeedParams>() {
        @Override
        public TeamFeedParams createFromParcel(Parcel source) {
            return new TeamFeedParams(source);
        }

        @Override
        public TeamFeedParams[] newArray(int size) {
            return new TeamFeedParams[size];
        }
    };
}
