/*
 * Abstract list-item holder for a poll, keeping title and vote-count text views that its
 * view-binding class assigns.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.polls;

import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;

public abstract class LegacyPollHolder extends BaseItemHolder<Object> {

    TextView title;

    TextView votesCount;

    protected LegacyPollHolder() {
        super(null);
    }
}
