/*
 * Makes a ViewGroup's children match an array of flag background resource ids. Extra flag views
 * are inflated when there are too few children, and surplus children are cleared and hidden when
 * there are too many. The first children then get one id each, in order, and are made visible.
 */
package ru.pelrorex.modules.tour.ui.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.tour.R;

@Deprecated
public class HolderExtensions {

    public static void bindFlags( final ViewGroup group, final int[] flagBackgroundIds ) {
        final int childCount = group.getChildCount();
        // With 2 children and 4 ids, children 2 and 3 are inflated; with 5 children and 3 ids,
        // children 3 and 4 are hidden.
        if ( childCount < flagBackgroundIds.length ) {
            final LayoutInflater inflater = LayoutInflater.from( group.getContext() );
            for ( int c = childCount; c < flagBackgroundIds.length; c++ ) {
                final View inflate = inflater.inflate( R.layout.layout_flag_tour, group, false );
                inflate.setBackgroundResource( flagBackgroundIds[c] );
                group.addView( inflate );
            }
        } else {
            for ( int i = flagBackgroundIds.length; i < childCount; i++ ) {
                final View child = group.getChildAt( i );
                // Resource 0 removes the background, so a hidden surplus flag keeps no drawable.
                child.setBackgroundResource( 0 );
                child.setVisibility( View.GONE );
            }
        }
        // Runs in both branches, so reused children and newly inflated children all end up visible
        // with the right id.
        for ( int i = 0; i < flagBackgroundIds.length; i++ ) {
            final View child = group.getChildAt( i );
            child.setBackgroundResource( flagBackgroundIds[i] );
            child.setVisibility( View.VISIBLE );
        }
    }
}
