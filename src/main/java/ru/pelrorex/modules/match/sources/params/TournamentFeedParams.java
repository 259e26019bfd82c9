/*
 * Carries the parameters of a tournament feed request on top of FeedParams: tournament and tag
 * ids, an optional tag list, the feed types and a last-item timestamp, which resetOffsets clears
 * along with the inherited offsets. Instances cross Android Parcels and are copied by createClone.
 */
package ru.pelrorex.modules.match.sources.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.params.FeedParams;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.TextUtils;

public class TournamentFeedParams extends FeedParams {

	public static final Parcelable.Creator<TournamentFeedParams> CREATOR = new Parcelable.Creator<TournamentFeedParams>() {

		@Override
		public TournamentFeedParams createFromParcel(Parcel source) {
			return new TournamentFeedParams(source);
		}

		@Override
		public TournamentFeedParams[] newArray(int size) {
			return new TournamentFeedParams[size];
		}

	};

	private long lastItemTimestamp;
	private long tagId;
	private long tournamentId;
	private String[] feedTypes = FeedApi.typesAll;
	/**
	 * Only the Parcel constructor and createClone replace this empty default; while it is empty,
	 * getTagsList falls back to tagId.
	 */
	private List<Long> tagsList = CollectionUtils.emptyList();


	public TournamentFeedParams(long tournamentId, long tagId, long categoryId) {
		super();
		this.tagId = tagId;
		this.categoryId = categoryId;
		this.tournamentId = tournamentId;
	}

	public TournamentFeedParams(Parcel source) {
		super(source);
		// Must read in the order writeToParcel writes: tagId, tournamentId, tagsList,
		// lastItemTimestamp, then the comma-joined feed types.
		tagId = source.readLong();
		tournamentId = source.readLong();
		tagsList = new ArrayList<>();
		source.readList(tagsList, getClass().getClassLoader());
		lastItemTimestamp = source.readLong();
		String feedTypesString = source.readString();
		if (feedTypesString != null) {
			feedTypes = feedTypesString.split(",");
		} else {
			// A null string gives an empty array, not the FeedApi.typesAll default.
			feedTypes = new String[0];
		}
	}

	public List<Long> getTagsList() {
		// With tagsList empty and tagId 7 this returns [7]; a non-empty list comes back as is and
		// tagId is ignored.
		return tagsList.isEmpty() ? Collections.singletonList(tagId) : tagsList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public TournamentFeedParams createClone() {
		TournamentFeedParams params = new TournamentFeedParams(tournamentId, tagId, categoryId);
		fill(params);
		// The clone shares this instance's tagsList and feedTypes objects, so changing their
		// contents shows in both.
		params.tagsList = tagsList;
		params.lastItemTimestamp = lastItemTimestamp;
		params.feedTypes = feedTypes;
		return params;
	}

	@Override
	public TournamentFeedParams resetOffsets() {
		super.resetOffsets();

		lastItemTimestamp = 0;

		return this;
	}

	/**
	 * Overridden only to narrow the return type, so chained calls keep the subclass.
	 */
	@Override
	public TournamentFeedParams setPostId(long postId) {
		this.postId = postId;
		return this;
	}

	@Override
	public TournamentFeedParams setId(long id) {
		this.id = id;
		return this;
	}

	public long getTournamentId() {
		return tournamentId;
	}

	public String[] getFeedTypes() {
		return feedTypes;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(tagId);
		dest.writeLong(tournamentId);
		dest.writeList(tagsList);
		dest.writeLong(lastItemTimestamp);
		dest.writeString(TextUtils.join(",", feedTypes));
	}

	public long getTagId() {
		return tagId;
	}

	public long getLastItemTimestamp() {
		return lastItemTimestamp;
	}

	public TournamentFeedParams setLastItemTimestamp(long lastItemTimestamp) {
		this.lastItemTimestamp = lastItemTimestamp;
		return this;
	}

}
