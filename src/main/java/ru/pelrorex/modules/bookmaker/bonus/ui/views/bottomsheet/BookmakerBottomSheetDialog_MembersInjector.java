/*
 * Puts an ImageLoader and an Analytics into a BookmakerBottomSheetDialog's fields, each taken from
 * its own Provider. injectMembers fetches both, image loader first, and hands them to the two
 * static setters. The setters can also be called on their own with values the caller already has.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.views.bottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class BookmakerBottomSheetDialog_MembersInjector implements MembersInjector<BookmakerBottomSheetDialog> {

    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<Analytics> analyticsProvider;

    public BookmakerBottomSheetDialog_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
                                                      Provider<Analytics> analyticsProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BookmakerBottomSheetDialog bookmakerBottomSheetDialog) {
        // Provider.get() is called on every injection, so whether two dialogs share one instance
        // depends on how each provider is scoped.
        injectImageLoader(bookmakerBottomSheetDialog, imageLoaderProvider.get());
        injectAnalytics(bookmakerBottomSheetDialog, analyticsProvider.get());
    }

    public static void injectImageLoader(BookmakerBottomSheetDialog instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAnalytics(BookmakerBottomSheetDialog instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
