/*
 * Content runner factory that builds nothing: build returns null for every item, so code receiving
 * this factory must cope with a null IRunner.
 */
package ru.pelrorex.modules.core.config.content;

import ru.pelrorex.modules.core.api.sources.ItemParams;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.ui.items.Item;

public class EmptyContentRunnerFactory implements IContentRunnerFactory {
    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;

    public EmptyContentRunnerFactory(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
    }

    /**
     * All four arguments, hasDetails included, are ignored; the result is null whatever is passed.
     */
    @Override
    public IRunner build(Item itemToOpen, String dataSourceKey, ItemParams params, boolean hasDetails) {
        return null;
    }
}
