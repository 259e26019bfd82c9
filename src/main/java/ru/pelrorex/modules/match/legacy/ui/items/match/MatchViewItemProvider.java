/*
 * Narrows ItemProvider to MatchViewItem for the match screen's providers.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.core.ui.items.ItemProvider;

public abstract class MatchViewItemProvider extends ItemProvider<MatchViewItem> {
}
