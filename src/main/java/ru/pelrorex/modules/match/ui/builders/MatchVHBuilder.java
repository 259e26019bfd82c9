package ru.pelrorex.modules.match.ui.builders;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.builders.VHBuilder;

/**
 * Билдер ViewHolder'ов для матчей
 */
public abstract class MatchVHBuilder extends VHBuilder<RecyclerView.ViewHolder> { }
