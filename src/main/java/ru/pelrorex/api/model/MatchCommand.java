/*
 * Team in a match, adding its score and whether it won on penalties to the base team.
 */
package ru.pelrorex.api.model;

public class MatchCommand extends BaseCommand {

    private int score;
    private boolean penaltyWin;

    public int getScore() {
        return score;
    }

    public boolean isPenaltyWin() {
        return penaltyWin;
    }
}
