package ru.pelrorex.modules.match.ui.builders;

import android.support.v7.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.builders.VHBuilder;

/**
 * Билдер ViewHolder'ов для матчей
 */
public abstract class MatchVHBuilder extends VHBuilder<RecyclerView.ViewHolder> { }
