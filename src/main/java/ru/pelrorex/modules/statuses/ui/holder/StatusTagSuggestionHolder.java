/*
 * Renders one tag suggestion row: the tag name goes into the title, and the sport name goes into
 * the subtitle, which is hidden when that name is empty.
 */
package ru.pelrorex.modules.statuses.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.statuses.ui.items.StatusTagSuggestionItem;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class StatusTagSuggestionHolder extends BaseItemHolder<StatusTagSuggestionItem> {

    @BindView
    TextView title;
    @BindView
    TextView subtitle;

    public StatusTagSuggestionHolder(View itemView) {
        super(itemView);
        // Binds the annotated views from itemView; bindData depends on this, because title and
        // subtitle stay null until it has run.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(StatusTagSuggestionItem item) {
        title.setText(item.getTagSuggestion().getTagName());

        String subtitleText = item.getTagSuggestion().getSportName();
        // Holders are reused across rows, so the subtitle has to be shown again when there is
        // text, not only hidden when there is none.
        if (StringUtils.isEmpty(subtitleText)) {
            ViewUtils.hide(subtitle);
        } else {
            ViewUtils.show(subtitle);
            subtitle.setText(subtitleText);
        }
    }
}
