/*
 * Contract that turns one MatchStat into a list of Item objects for display.
 */
package ru.pelrorex.modules.match.ui.builders;

import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.MatchStat;

public interface MatchLineUpBuilder {
	List<Item> build(MatchStat dto);
}
