/*
 * A touchable text span that holds one Tag and, when tapped, passes that tag to a callback set
 * after construction; the normal and pressed text colors go to the base span.
 */
package ru.pelrorex.modules.feed.ui.spans;

import android.view.View;

import ru.pelrorex.modules.feed.api.model.Tag;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.span.AbsTouchableSpan;

public class FeedDetailsTagSpan extends AbsTouchableSpan {
    public void setOnTagClickCallback(TCallback<Tag> onTagClickCallback) {
        this.onTagClickCallback = onTagClickCallback;
    }

    private TCallback<Tag> onTagClickCallback;
    private Tag tag;

    public FeedDetailsTagSpan(Tag tag, int normalTextColor, int pressedTextColor) {
        super(normalTextColor, pressedTextColor);
        this.tag = tag;
    }

    @Override
    public void onClick(View widget) {
        // With no callback set, a tap on the span does nothing.
        if (onTagClickCallback != null) {
            onTagClickCallback.handle(tag);
        }

    }
}
