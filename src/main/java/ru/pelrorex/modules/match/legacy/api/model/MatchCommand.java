/*
 * Adds a score and a penalty-win flag to BaseCommand and carries them through Android Parcels. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order: base
 * fields first, then score, then the flag stored as int 1 or 0.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchCommand extends BaseCommand {

    private int score;
    private boolean penaltyWin;

    public static final Parcelable.Creator<MatchCommand> CREATOR = new Parcelable.Creator<MatchCommand>() {
        @Override
        public MatchCommand createFromParcel(Parcel source) {
            return new MatchCommand(source);
        }

        @Override
        public MatchCommand[] newArray(int size) {
            return new MatchCommand[size];
        }
    };

    public MatchCommand(Parcel in) {
        super(in);
        score = in.readInt();
        // Any stored value other than 1 reads back as false.
        penaltyWin = in.readInt() == 1;
    }

    public int getScore() {
        return score;
    }

    public boolean isPenaltyWin() {
        return penaltyWin;
    }

    @Override
    public String toString() {
        return "MatchCommand(score=" + getScore() + ", penaltyWin=" + isPenaltyWin() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof MatchCommand;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MatchCommand)) {
            return false;
        }
        MatchCommand other = (MatchCommand) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass narrows
        // equality.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return getScore() == other.getScore() && isPenaltyWin() == other.isPenaltyWin();
    }

    @Override
    public int hashCode() {
        // Uses 59 as the seed and the multiplier at each step, and the flag adds 79 for true or 97
        // for false. Example: base hash 0, score 2 and penaltyWin true give 59, then 3483, then
        // 205576.
        int result = 59 + super.hashCode();
        result = result * 59 + getScore();
        result = result * 59 + (isPenaltyWin() ? 79 : 97);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(score);
        dest.writeInt(penaltyWin ? 1 : 0);
    }
}
