/*
 * Supplies FeedContentRunner instances for opening content: it holds the locale holder and
 * app-link handler once, and each build call pairs them with the per-request item, params, data
 * source key and multipage flag.
 */
package ru.pelrorex.modules.feed.config.content;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.items.Item;

public class FeedContentRunnerFactory implements IContentRunnerFactory {

    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;

    public FeedContentRunnerFactory(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
    }

    /**
     * A new runner is created on every call, so runners share nothing except the two injected
     * collaborators and any params object the caller passes in again.
     */
    @Override
    public IRunner build(Item itemToOpen, String dataSourceKey, ItemParams params, boolean multipage) {
        return new FeedContentRunner(localeHolder, appLinkHandler, itemToOpen, params, dataSourceKey, multipage);
    }
}
