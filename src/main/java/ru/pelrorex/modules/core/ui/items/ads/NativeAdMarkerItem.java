/*
 * List item with no data of its own whose view type is the generic frame layout resource.
 */
package ru.pelrorex.modules.core.ui.items.ads;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.items.Item;

public class NativeAdMarkerItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_frame;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
