/*
 * Creates a content runner for each item to open. It passes its injected locale holder, app link
 * handler and application config together with the per-call item, data source key, params and
 * multipage flag. A new runner is built on every call, so runners share nothing but these injected
 * dependencies.
 */
package ru.pelrorex.modules.feed.extended.config.content;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.items.Item;

public class ExtendedContentRunnerFactory implements IContentRunnerFactory {

    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;
    private final ApplicationConfig appConfig;

    @Inject
    public ExtendedContentRunnerFactory(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler, ApplicationConfig appConfig) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
        this.appConfig = appConfig;
    }

    @Override
    public IRunner build(Item itemToOpen, String dataSourceKey, ItemParams params, boolean multipage) {
        // Params come before dataSourceKey in the runner constructor, the reverse of their order
        // in build's signature.
        return new ExtendedFeedContentRunner(localeHolder, appLinkHandler, appConfig, itemToOpen, params, dataSourceKey, multipage);
    }
}
