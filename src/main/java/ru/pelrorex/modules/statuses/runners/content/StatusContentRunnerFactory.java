/*
 * Builds status content runners. The locale holder and app-link handler fixed at construction are
 * combined with the item, params, source screen and comment flag of each call. Each build call
 * returns a new runner.
 */
package ru.pelrorex.modules.statuses.runners.content;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.items.Item;

public class StatusContentRunnerFactory implements IContentRunnerFactory {

    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;

    public StatusContentRunnerFactory(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
    }

    /**
     * The runner's constructor takes params before sourceScreen, while this method takes them the
     * other way round. Keep the order straight when editing.
     */
    @Override
    public IRunner build(Item item, String sourceScreen, ItemParams params, boolean needOpenComments) {
        return new StatusContentRunner(localeHolder, appLinkHandler, item, params, sourceScreen, needOpenComments);
    }

}
