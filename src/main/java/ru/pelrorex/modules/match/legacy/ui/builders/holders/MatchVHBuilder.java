/*
 * Binds the generic view-holder builder to plain RecyclerView.ViewHolder for match list code.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.holders;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.match.ui.builders.holders.VHBuilder;

public abstract class MatchVHBuilder extends VHBuilder<RecyclerView.ViewHolder> {
}
