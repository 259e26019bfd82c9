/*
 * Holds a match link, a flag for showing a watch-and-bet button and three coefficients, all set
 * only in the constructor; coefficients are CharSequence so preformatted text can be passed in.
 * Lombok generates the getters, toString, equals and hashCode from these fields.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import java.beans.ConstructorProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import ru.pelrorex.modules.core.ui.items.Item;

@Getter
@ToString
@EqualsAndHashCode
public class WinlineDataItem extends Item {
    private String matchUrl;
    private boolean displayWatchAndBetButton;
    private CharSequence drawCoefficient, firstTeamCoefficient, secondTeamCoefficient;

    @ConstructorProperties({"matchUrl", "displayWatchAndBetButton", "drawCoefficient", "firstTeamCoefficient",
            "secondTeamCoefficient"})
    public WinlineDataItem(String matchUrl, boolean displayWatchAndBetButton, CharSequence drawCoefficient,
            CharSequence firstTeamCoefficient, CharSequence secondTeamCoefficient) {
        this.matchUrl = matchUrl;
        this.displayWatchAndBetButton = displayWatchAndBetButton;
        this.drawCoefficient = drawCoefficient;
        this.firstTeamCoefficient = firstTeamCoefficient;
        this.secondTeamCoefficient = secondTeamCoefficient;
    }

    /**
     * Lombok's generated equals asks the other object canEqual(this), so only another
     * WinlineDataItem or a subclass can compare equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof WinlineDataItem;
    }
}
