/*
 * List-item holder for one poll option, holding a title text view, a BarView and a percent text
 * view.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.polls;

import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.feed.ui.view.BarView;

public class PollVariantHolder extends BaseItemHolder<Object> {

    TextView title;

    BarView pollBar;

    TextView votesPercent;

    protected PollVariantHolder() {
        super(null);
    }
}
