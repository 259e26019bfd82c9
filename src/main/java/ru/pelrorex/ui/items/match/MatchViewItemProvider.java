/*
 * ItemProvider base typed to MatchViewItem; the event message and live message providers extend
 * it.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.ui.items.ItemProvider;

public abstract class MatchViewItemProvider extends ItemProvider<MatchViewItem> {
}
