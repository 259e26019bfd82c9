/*
 * A clickable text span that keeps a URL and passes it to a callback when tapped. The normal and
 * pressed text colors go to TouchableSpan, and the callback is set separately after construction.
 */
package ru.pelrorex.modules.core.ui.spans;

import android.view.View;

import java.util.List;

import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.span.TouchableSpan;

public class UrlSpan extends TouchableSpan {

    private IAppLinkHandler appLinkHandler;
    private TCallback<String> onUrlTapCallback;
    private String url;

    public void setOnUrlTapCallback(TCallback<String> onUrlTapCallback) {
        this.onUrlTapCallback = onUrlTapCallback;
    }

    public UrlSpan(String url, int normalTextColor, int pressedTextColor) {
        this(url, null, normalTextColor, pressedTextColor);
    }

    public UrlSpan(String url, IAppLinkHandler appLinkHandler, int normalTextColor, int pressedTextColor) {
        super(normalTextColor, pressedTextColor);
        this.appLinkHandler = appLinkHandler;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // A tap does nothing until setOnUrlTapCallback has been given a non-null callback.
        if (onUrlTapCallback != null) {
            onUrlTapCallback.handle(url);
        }
    }

    /**
     * Copies the list into an array of the same size in iteration order, so an empty list gives an
     * empty array.
     */
    public static UrlSpan[] toArray(List<UrlSpan> urlSpans) {
        UrlSpan[] urlSpansArray = new UrlSpan[urlSpans.size()];
        int i = 0;
        for (UrlSpan urlSpan : urlSpans) {
            urlSpansArray[i++] = urlSpan;
        }
        return urlSpansArray;
    }

}
