/*
 * Holder for an untyped item whose one RxSearchView field is filled by annotation binding; it
 * passes null to its base.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.personal_search;

import butterknife.BindView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.RxSearchView;

public class PersonalSearchViewHolder extends BaseItemHolder<Object> {

    @BindView
    RxSearchView searchView;

    protected PersonalSearchViewHolder() {
        super(null);
    }

}
