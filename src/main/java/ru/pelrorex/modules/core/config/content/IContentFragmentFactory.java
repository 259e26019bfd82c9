/*
 * Builds the content fragment for a data source key, together with the item parameters that
 * fragment receives.
 */
package ru.pelrorex.modules.core.config.content;

import ru.pelrorex.modules.core.api.sources.ItemParams;
import ru.pelrorex.modules.core.ui.fragments.content.AbstractContentFragment;

public interface IContentFragmentFactory {
    AbstractContentFragment build(String dataSourceKey, ItemParams arguments);
}
