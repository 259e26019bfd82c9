/*
 * Contract for turning a content item, its page code, params and expanded state into an IRunner.
 */
package ru.pelrorex.modules.core.runners.content;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.items.Item;

public interface IContentRunnerFactory {
    IRunner build(Item item, String pageCode, ItemParams params, boolean isExpanded);
}
