/*
 * Narrows DataSource to Item values looked up with ItemParams, and adds no behavior.
 */
package ru.pelrorex.modules.core.api.sources;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.ui.items.Item;

public abstract class ItemsDataSource<I extends Item, P extends ItemParams> extends DataSource<I, P> {
}
