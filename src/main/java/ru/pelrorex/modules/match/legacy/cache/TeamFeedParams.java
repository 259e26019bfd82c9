/*
 * Parameters for a team's tag feed. They extend the tag feed parameters with a team id and that
 * team's matches, and carry both through cloning and Android parceling. The overridden setters
 * return this type, so chained calls keep it without casts.
 */
package ru.pelrorex.modules.match.legacy.cache;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.feed.cache.params.TagFeedParams;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;

public class TeamFeedParams extends TagFeedParams {
	private TeamInfo.Match[] matches;
	private long teamId;
	
	public TeamFeedParams(long teamId, long tagId, long categoryId, TeamInfo.Match[] matches) {
		super(tagId);
		this.teamId = teamId;
		this.categoryId = categoryId; 
		this.matches = matches;
	}

	@Override
	public TeamFeedParams createClone() {
		// The clone gets the same matches array reference, so a change to an element through
		// either object shows in both; fill then receives the new object.
		TeamFeedParams clone = new TeamFeedParams(this.teamId, this.getTagId(), this.getCategoryId(), this.matches);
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

	public TeamFeedParams(Parcel in) {
		super(in);
		// Reads mirror the order in writeToParcel: inherited fields, then matches, then teamId.
		// Changing one side alone misreads every field after the change.
		matches = in.createTypedArray(TeamInfo.Match.CREATOR);
		teamId = in.readLong();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedArray(matches, flags);
		dest.writeLong(teamId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public TeamInfo.Match[] getMatches() {
		return matches;
	}

	public long getTeamId() {
		return teamId;
	}
}
