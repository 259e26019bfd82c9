/*
 * Contract for turning match statistics into a list of display items.
 */
package ru.pelrorex.ui.builders;

import java.util.List;

import ru.pelrorex.api.model.match.MatchStat;
import ru.pelrorex.ui.items.Item;

public interface MatchLineUpBuilder {
    List<Item> build(MatchStat matchStat);
}
