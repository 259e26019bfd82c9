package ru.pelrorex.modules.core.ui.holders;

import android.view.View;

import ru.pelrorex.modules.core.ui.items.Item;

/**
 * Холдер с одной вьюшкой
 * Если нужно отобразить айтем с несколькими вьюшками - используй {@link BaseItemHolder}
 */
public abstract class SimpleItemHolder<V extends View, I extends Item> extends BaseItemHolder<I> {

    public SimpleItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a holder built with a view that is not a V fails with
     * ClassCastException here, not in the constructor.
     */
    @SuppressWarnings("unchecked")
    public V getView() {
        return (V) itemView;
    }
}
