/*
 * Holds a request id and tag as strings, both empty by default; setId turns an int into decimal
 * text, so 42 becomes "42".
 */
package ru.pelrorex.api.tournament.params;

public class BaseTournamentParams {

    private String mId = "";
    private String mTag = "";
    private String mSeasonId = "";

    public String getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = String.valueOf(id);
    }

    public String getTag() {
        return mTag;
    }

}
