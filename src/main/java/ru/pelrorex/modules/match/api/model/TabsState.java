/*
 * Six tab-availability flags that come only from a Parcel, since the class has no setters and its
 * one constructor takes a Parcel. writeToParcel writes each flag as one byte in a fixed order, and
 * the Parcel constructor reads them back in that same order through CREATOR. Callers query the
 * flags through the isXxxTabAvailable methods.
 */
package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TabsState implements Parcelable {

	private boolean statTab;
	private boolean chatTab;
	private boolean videoTab;
	private boolean tableTab;
	private boolean onlineTab;
	private boolean arrangementTab;

	public boolean isOnlineTabAvailable() {
		return onlineTab;
	}

	public boolean isChatTabAvailable() {
		return chatTab;
	}

	public boolean isArrangementTabAvailable() {
		return arrangementTab;
	}

	public boolean isVideoTabAvailable() {
		return videoTab;
	}

	public boolean isTableTabAvailable() {
		return tableTab;
	}

	public boolean isStatTabAvailable() {
		return statTab;
	}

	/**
	 * A flag becomes true only when its byte is exactly 1, so any other byte value reads as false.
	 * The six reads follow the order used in writeToParcel: stat, chat, video, table, online,
	 * arrangement.
	 */
	public TabsState(Parcel in) {
		statTab = in.readByte() == 1;
		chatTab = in.readByte() == 1;
		videoTab = in.readByte() == 1;
		tableTab = in.readByte() == 1;
		onlineTab = in.readByte() == 1;
		arrangementTab = in.readByte() == 1;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 1 for true and 0 for false, so the constructor's check against 1 restores each
		// flag.
		dest.writeByte(statTab ? (byte) 1 : (byte) 0);
		dest.writeByte(chatTab ? (byte) 1 : (byte) 0);
		dest.writeByte(videoTab ? (byte) 1 : (byte) 0);
		dest.writeByte(tableTab ? (byte) 1 : (byte) 0);
		dest.writeByte(onlineTab ? (byte) 1 : (byte) 0);
		// Writes the same byte values as the lines above; only the cast is placed differently.
		dest.writeByte((byte) (arrangementTab ? 1 : 0));
	}


	public static final Creator<TabsState> CREATOR = new Creator<TabsState>() {
		@Override
		public TabsState createFromParcel(Parcel in) {
			return new TabsState(in);
		}

		@Override
		public TabsState[] newArray(int size) {
			return new TabsState[size];
		}
	};
}
