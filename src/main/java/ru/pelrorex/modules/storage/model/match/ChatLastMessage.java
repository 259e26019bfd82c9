/*
 * A DBFlow row model for the latest chat message of a match. It holds the match, chat and user
 * ids, the author's name, the posting time, the text and a team tag id, each with a plain getter
 * and setter. Equality and hash code use only matchId, chatId, userId and postedTime, so two
 * instances that differ only in userName, content or teamTagId compare equal; toString covers
 * every field.
 */
package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.structure.BaseModel;

@lombok.ToString
@lombok.EqualsAndHashCode(callSuper = false, of = {"matchId", "chatId", "userId", "postedTime"})
public class ChatLastMessage extends BaseModel {
    // The fields are package-private so that the table adapter in the same package can read and
    // write them directly, without the accessors.
    long matchId;
    long chatId;
    long userId;
    String userName;
    long postedTime;
    String content;
    long teamTagId;

    public long getMatchId() {
        return matchId;
    }

    public long getChatId() {
        return chatId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public String getContent() {
        return content;
    }

    public long getTeamTagId() {
        return teamTagId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPostedTime(long postedTime) {
        this.postedTime = postedTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTeamTagId(long teamTagId) {
        this.teamTagId = teamTagId;
    }
}
