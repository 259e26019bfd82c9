/*
 * A stadium record of id, name and Latin name that Lombok gives getters, setters, a no-argument
 * constructor and id-based equality. It can also pass through an Android Parcel: writeToParcel
 * writes the three fields and CREATOR rebuilds them through the Parcel constructor.
 */
package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode(of = "tagId")
public class Stadium implements Parcelable {

	private long tagId;
	private String name;
	private String nameLatin;


	/**
	 * Reads a long and then two strings, in the order writeToParcel writes them; if either side
	 * changes, the other must change the same way or the fields shift.
	 */
	public Stadium(Parcel in) {
		tagId = in.readLong();
		name = in.readString();
		nameLatin = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(tagId);
		dest.writeString(name);
		dest.writeString(nameLatin);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Stadium> CREATOR = new Creator<Stadium>() {
		@Override
		public Stadium createFromParcel(Parcel in) {
			return new Stadium(in);
		}

		@Override
		public Stadium[] newArray(int size) {
			return new Stadium[size];
		}
	};
}
