/*
 * Shows a section button item's title as the text of the row's root view.
 */
package ru.pelrorex.modules.feed.ui.holders.content.legacy;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem;

@Deprecated
public class LegacySectionButtonHolder extends BaseItemHolder<SectionButtonItem> {

    public LegacySectionButtonHolder(View itemView) {
        super(itemView);
    }

    /**
     * The root view must be a TextView, otherwise the cast throws ClassCastException.
     */
    @Override
    public void bindData(SectionButtonItem item) {
        ((TextView) itemView).setText(item.getButtonTitle());
    }

}
