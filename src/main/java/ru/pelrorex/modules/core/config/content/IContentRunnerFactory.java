/*
 * Turns an item to open, its data source key, its parameters and a details flag into an IRunner;
 * implementations may return null.
 */
package ru.pelrorex.modules.core.config.content;

import ru.pelrorex.modules.core.api.sources.ItemParams;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.items.Item;

public interface IContentRunnerFactory {
    IRunner build(Item itemToOpen, String dataSourceKey, ItemParams params, boolean hasDetails);
}
