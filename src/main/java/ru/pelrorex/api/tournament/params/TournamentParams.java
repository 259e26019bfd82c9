/*
 * Collects id, tag, season and month as strings for a tournament request, each empty until set.
 */
package ru.pelrorex.api.tournament.params;

public class TournamentParams {
    
    private String mId = "";
    private String mTag = "";
    private String mSeasonId = "";
    private String mMonth = "";
    
    public String getId() {
        return mId;
    }
    
    public void setId(int id) {
        this.mId = String.valueOf(id);
    }
    
    public String getTag() {
        return mTag;
    }
    
    public String getSeasonId() {
        return mSeasonId;
    }
    
    public void setSeasonId(int seasonId) {
        this.mSeasonId = String.valueOf(seasonId);
    }
    
    public String getMonth() {
        return mMonth;
    }
    
    public void setMonth(String month) {
        mMonth = month;
    }

    /**
     * Converts with no zero padding, so 3 becomes "3", not "03"; the String overload stores its
     * argument unchanged.
     */
    public void setMonth(int month) {
        mMonth = String.valueOf(month);
    }
}
