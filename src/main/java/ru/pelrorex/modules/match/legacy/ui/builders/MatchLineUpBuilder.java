package ru.pelrorex.modules.match.legacy.ui.builders;

import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.api.model.MatchStat;

/**
 * Builds the line-up rows of a match from its stats.
 */
public interface MatchLineUpBuilder {
    List<Item> build(MatchStat stat);
}
