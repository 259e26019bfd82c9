/*
 * Records which of six tabs a match screen should show, and carries those six booleans through an
 * Android Parcel as one byte each. The Parcel constructor and writeToParcel share one order: stat,
 * chat, video, table, online, arrangement. That order differs from the argument order of the
 * six-argument constructor, so keep the two orders apart when editing either.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Вкладки видимые или нет для конкретного матча
 */
public class TabsState implements Parcelable {

    /**
     * отчеты
     */
    private boolean statTab;

    /**
     * чат
     */
    private boolean chatTab;

    /**
     * видео
     */
    private boolean videoTab;

    /**
     * турнирная таблица
     */
    private boolean tableTab;

    /**
     * онлайн
     */
    private boolean onlineTab;

    /**
     * Arrangement tab visibility; it is the last byte in the parcel.
     */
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
     * Arguments run online, chat, arrangement, video, table, stat, unlike the parcel order; for
     * example, new TabsState(true, false, false, false, false, false) enables the online tab, not
     * the stat tab.
     */
    public TabsState(boolean onlineTab, boolean chatTab, boolean arrangementTab, boolean videoTab, boolean tableTab, boolean statTab) {
        this.onlineTab = onlineTab;
        this.chatTab = chatTab;
        this.arrangementTab = arrangementTab;
        this.videoTab = videoTab;
        this.tableTab = tableTab;
        this.statTab = statTab;
    }

    public TabsState(Parcel in) {
        // Only a byte equal to 1 reads back as true, matching the 1 or 0 bytes that writeToParcel
        // emits.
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
        dest.writeByte(statTab ? (byte) 1 : (byte) 0);
        dest.writeByte(chatTab ? (byte) 1 : (byte) 0);
        dest.writeByte(videoTab ? (byte) 1 : (byte) 0);
        dest.writeByte(tableTab ? (byte) 1 : (byte) 0);
        dest.writeByte(onlineTab ? (byte) 1 : (byte) 0);
        dest.writeByte(arrangementTab ? (byte) 1 : (byte) 0);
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
