/*
 * Shows a row of flags in a container, reusing its existing children and adding or hiding views so
 * that exactly flagIds.length children are visible, each with the matching background resource.
 */
package ru.pelrorex.modules.match.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.match.R;

public class HolderExtensions {

    public static void bindFlags(ViewGroup flagsContainer, int[] flagIds) {
        final int childCount = flagsContainer.getChildCount();

        // For example, 2 children and 4 ids inflate two more views for indices 2 and 3, while 5
        // children and 3 ids clear and hide indices 3 and 4; the last loop then sets every used
        // child.
        if (childCount < flagIds.length) {
            LayoutInflater inflater = LayoutInflater.from(flagsContainer.getContext());

            for (int i = childCount; i < flagIds.length; i++) {
                View imageView = inflater.inflate(R.layout.layout_player_flag, flagsContainer, false);
                imageView.setBackgroundResource(flagIds[i]);
                flagsContainer.addView(imageView);
            }
        } else {
            for (int i = flagIds.length; i < childCount; i++) {
                View imageView = flagsContainer.getChildAt(i);
                imageView.setBackgroundResource(0);
                imageView.setVisibility(View.GONE);
            }
        }

        for (int i = 0; i < flagIds.length; i++) {
            View imageView = flagsContainer.getChildAt(i);
            imageView.setBackgroundResource(flagIds[i]);
            imageView.setVisibility(View.VISIBLE);
        }
    }

}
