/*
 * Content runner factory that yields no runner: build returns null for every item, page code,
 * params and expanded flag, so callers get nothing to run.
 */
package ru.pelrorex.modules.core.runners.content;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.ui.items.Item;

public class EmptyContentRunnerFactory implements IContentRunnerFactory {
    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;

    public EmptyContentRunnerFactory(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
    }

    /**
     * Callers of build must be ready for a null result from this implementation.
     */
    @Override
    public IRunner build(Item item, String pageCode, ItemParams params, boolean isExpanded) {
        return null;
    }
}
