/*
 * Opens a status item in its own screen. When the item is a status item, the runner starts the
 * status activity with the given params. Any other item type only logs an error, and nothing
 * opens.
 */
package ru.pelrorex.modules.statuses.runners.content;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.statuses.sources.StatusParams;
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;

import timber.log.Timber;

public class StatusContentRunner implements IRunner {

    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;

    private final Item itemToOpen;
    private final ItemParams params;

    public StatusContentRunner(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler, Item item, ItemParams params, String sourceScreen, boolean needOpenComments) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
        this.params = params;
        this.itemToOpen = item;
    }

    @Override
    public void run(IRouter router) {
        if (itemToOpen instanceof StatusItem) {
            // The params are cast to StatusParams, so a status item must come with StatusParams.
            // Any other ItemParams subtype throws ClassCastException here.
            router.startActivity(StatusActivity.createIntent(router.getContext(), (StatusParams) params));
        } else {
            // The log names this runner, the actual item class and the expected class, which makes
            // a wrongly routed item easy to spot.
            Timber.e("can not open item by %1$s: %2$s can not be cast to %3$s", StatusContentRunner.class.getSimpleName(), itemToOpen.getClass().getSimpleName(), StatusItem.class.getSimpleName());
        }
    }

}
