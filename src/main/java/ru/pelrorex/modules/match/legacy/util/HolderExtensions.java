/*
 * Makes a container show exactly the given flag background resources in order, reusing existing
 * child views. It inflates new flag views when there are too few children and hides the extra ones
 * when there are too many.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.match.R;

public class HolderExtensions {

    public static void bindFlags(ViewGroup viewGroup, int[] countries) {
        int childCount = viewGroup.getChildCount();
        if (childCount < countries.length) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            for (int i = childCount; i < countries.length; i++, childCount++) {
                View v = inflater.inflate(R.layout.layout_player_flag, viewGroup, false);
                v.setBackgroundResource(countries[i]);
                viewGroup.addView(v);
            }
        } else {
            // Extra children are cleared and set GONE rather than removed, so a later call with
            // more flags can reuse them.
            for (int i = countries.length; i < childCount; i++) {
                View v = viewGroup.getChildAt(i);
                v.setBackgroundResource(0);
                v.setVisibility(View.GONE);
            }
        }
        // Runs after either branch: it sets the background of each used child again and makes it
        // visible, including a child hidden by an earlier call with fewer flags.
        for (int i = 0; i < countries.length; i++) {
            View view = viewGroup.getChildAt(i);
            view.setBackgroundResource(countries[i]);
            view.setVisibility(View.VISIBLE);
        }
    }

}
