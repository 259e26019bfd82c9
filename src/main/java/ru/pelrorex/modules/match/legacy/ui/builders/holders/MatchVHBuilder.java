package ru.pelrorex.modules.match.legacy.ui.builders.holders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixes the holder type to the plain RecyclerView.ViewHolder for match lists.
 */
public abstract class MatchVHBuilder extends VHBuilder<RecyclerView.ViewHolder> {
}
