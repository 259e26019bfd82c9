/*
 * Abstract view-holder builder fixed to RecyclerView's generic ViewHolder type.
 */
package ru.pelrorex.ui.builders;

import android.support.v7.widget.RecyclerView;

public abstract class MatchVHBuilder extends VHBuilder<RecyclerView.ViewHolder> {

}
