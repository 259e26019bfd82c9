/*
 * Six availability flags, one each for the online, chat, arrangement, video, table and stat tabs.
 * Each getter returns its own flag directly, and a flag never set stays false.
 */
package ru.pelrorex.api.model;

public class TabsState {

    private boolean onlineTab;
    private boolean chatTab;
    private boolean arrangementTab;
    private boolean videoTab;
    private boolean tableTab;
    private boolean statTab;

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
}
