/*
 * Fills a section header row: it sets the title text and hides the divider when the item asks for
 * none.
 */
package ru.pelrorex.etalon_sport.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import ru.pelrorex.etalon_sport.ui.items.SectionItem;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class SectionHolder extends BaseItemHolder<SectionItem> {

    private TextView title;
    private View divider;

    public SectionHolder(View view) {
        super(view);
        title = Views.find(view, R.id.title);
        divider = Views.find(view, 2131362395);
    }

    @Override
    public void bindData(SectionItem item) {
        title.setText(item.getSectionTitle());
        // When isWithDivider is true the divider is left as it already is. Only the false case
        // changes its visibility.
        if (!item.isWithDivider()) {
            ViewUtils.hide(divider);
        }
    }

}
