/*
 * Carries the data needed to reply to a comment: the comment id, the news or blog post id, the
 * document type, the author name and the message text. It travels between Android components as a
 * Parcelable.
 */
package ru.pelrorex.api.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.pelrorex.api.params.DocType;

public class ReplyData implements Parcelable {
	
	/**
	 * Rebuilds instances through the Parcel constructor, so it can only read parcels written by
	 * writeToParcel below.
	 */
	public static Parcelable.Creator<ReplyData> CREATOR = new Parcelable.Creator<ReplyData>() {
		@Override
        public ReplyData createFromParcel(Parcel source) {
            return new ReplyData(source);
        }

		@Override
		public ReplyData[] newArray(int size) {
			return new ReplyData[size];
		}
	};
	
	public final long commentId;
	/** id новости/поста блога */
	public final long feedId;
	/** тип комментируемого документа */
	public final DocType docType;
	/** текст сообщения */
	public final CharSequence text;
	/** имя автора коммента, на который отвечаем */
	public final String userName;

	public ReplyData(long commentId, long feedId, DocType docType, String userName, CharSequence text) {
		this.text = text;
		this.feedId = feedId;
		this.docType = docType;
		this.userName = userName;
		this.commentId = commentId;
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: feedId, commentId,
	 * userName, docType, then text. Changing one side without the other scrambles the values.
	 */
	public ReplyData(Parcel source) {
		feedId = source.readLong();
		commentId = source.readLong();
		userName = source.readString();
		docType = (DocType) source.readSerializable();
		// The TextUtils char sequence creator reads back text written by TextUtils.writeToParcel,
		// together with any spans that call preserves.
		text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(feedId);
		dest.writeLong(commentId);
		dest.writeString(userName);
		dest.writeSerializable(docType);
		TextUtils.writeToParcel(text, dest, flags);
	}
	
}
