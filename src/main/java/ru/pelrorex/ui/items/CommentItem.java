/*
 * Carries one comment's display data for a list and can be written to and restored from an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, or restored values land in the wrong fields. The wrapped Comment is not written to the
 * parcel, so a restored item has no Comment.
 */
package ru.pelrorex.ui.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.pelrorex.api.model.comments.Comment;

public class CommentItem extends Item implements Parcelable {

	private int rate;
	private int ballsCount;
	private String time;
	private CharSequence rateSeq;
	private CharSequence commentBody;
	private CharSequence parentCommentBody;
	private CharSequence parentCommentTitle;
	private CharSequence expandHiddenComment;
	private boolean hasParentComment;
	private Comment comm;
	private String userName;
	private String userAvatar;

	public CommentItem(long id) {
		super(id);
	}

	/**
	 * Reads in the order writeToParcel writes: id, rate, time, ballsCount, userName, userAvatar
	 * and the parent flag byte, then the five char sequences in the same order as the writer.
	 */
	public CommentItem(Parcel in) {
		super(in.readLong());

		rate = in.readInt();
		time = in.readString();
		ballsCount = in.readInt();
		userName = in.readString();
		userAvatar = in.readString();
		// The flag travels as one byte; only 1 reads back as true.
		hasParentComment = in.readByte() == 1;

		// CHAR_SEQUENCE_CREATOR is the counterpart of TextUtils.writeToParcel, so styled text
		// comes back with the spans the platform can parcel.
		rateSeq = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		commentBody = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		parentCommentBody = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		parentCommentTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		expandHiddenComment = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Writes the raw id field rather than getId(), so when a Comment is wrapped its id is not
		// the one stored.
		dest.writeLong(id);
		dest.writeInt(rate);
		dest.writeString(time);
		dest.writeInt(ballsCount);
		dest.writeString(userName);
		dest.writeString(userAvatar);
		dest.writeByte(hasParentComment ? (byte) 1 : 0);

		TextUtils.writeToParcel(rateSeq, dest, flags);
		TextUtils.writeToParcel(commentBody, dest, flags);
		TextUtils.writeToParcel(parentCommentBody, dest, flags);
		TextUtils.writeToParcel(parentCommentTitle, dest, flags);
		TextUtils.writeToParcel(expandHiddenComment, dest, flags);
	}

	/**
	 * The platform locates this by the field name CREATOR when unparcelling. createFromParcel goes
	 * through the Parcel constructor, and newArray returns a CommentItem array of the requested
	 * size.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			return new CommentItem(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new CommentItem[size];
		}
	};

	public CommentItem withRate(int rate) {
		this.rate = rate;
		return this;
	}

	public CommentItem withBalls(int ballsCount) {
		this.ballsCount = ballsCount;
		return this;
	}

	public CommentItem withTime(String time) {
		this.time = time;
		return this;
	}

	/**
	 * Setting a Comment changes what getId returns, and with it equals and hashCode inherited from
	 * Item.
	 */
	public CommentItem withComment(Comment comm) {
		this.comm = comm;
		return this;
	}

	public CommentItem withAvatar(String avatar) {
		userAvatar = avatar;
		return this;
	}

	public CommentItem withUserName(String userName) {
		this.userName = userName;
		return this;
	}

	public CommentItem withRateSequence(CharSequence rateSeq) {
		this.rateSeq = rateSeq;
		return this;
	}

	public CommentItem withCommentBody(CharSequence commentBody) {
		this.commentBody = commentBody;
		return this;
	}

	public CommentItem withParentComment(boolean hasParentComment) {
		this.hasParentComment = hasParentComment;
		return this;
	}

	public CommentItem withParentCommentBody(CharSequence parentCommentBody) {
		this.parentCommentBody = parentCommentBody;
		return this;
	}

	public CommentItem withParentCommentTitle(CharSequence parentCommentTitle) {
		this.parentCommentTitle = parentCommentTitle;
		return this;
	}

	public CommentItem withExpandHiddenComment(CharSequence expandHiddenComment) {
		this.expandHiddenComment = expandHiddenComment;
		return this;
	}

	public int getRate() {
		return rate;
	}

	public String getTime() {
		return time;
	}

	/**
	 * The id comes from the wrapped Comment when one is set, otherwise from the constructor id,
	 * which includes every item restored from a parcel.
	 */
	@Override
	public long getId() {
		return comm != null ? comm.getId() : id;
	}

	public Comment getComment() {
		return comm;
	}

	public int getBallsCount() {
		return ballsCount;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public boolean hasParentComment() {
		return hasParentComment;
	}

	public CharSequence getCommentBody() {
		return commentBody;
	}

	public CharSequence getParentCommentBody() {
		return parentCommentBody;
	}

	public CharSequence getParentCommentTitle() {
		return parentCommentTitle;
	}

	public CharSequence getExpandHiddenComment() {
		return expandHiddenComment;
	}
}
