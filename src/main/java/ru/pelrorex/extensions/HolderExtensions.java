/*
 * Shows one background view per resource id inside a container and reuses the children it already
 * has. When more views are needed, it inflates item_flag views for the missing slots. When fewer
 * are needed, it clears and hides the extra children instead of removing them, so the child count
 * never goes down.
 */
package ru.pelrorex.extensions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.R;

public class HolderExtensions {
    public static void bindFlags(ViewGroup container, int[] flagIds) {
        int count = container.getChildCount();

        if (count < flagIds.length) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            for (int i = count; i < flagIds.length; i++) {
                View flag = inflater.inflate(R.layout.item_flag, container, false);
                flag.setBackgroundResource(flagIds[i]);
                container.addView(flag);
            }
        } else {
            // Extra children are hidden with GONE and their background is cleared so they can be
            // reused later; for example, with 4 children and 2 ids, children 2 and 3 are hidden.
            for (int i = flagIds.length; i < count; i++) {
                View flag = container.getChildAt(i);
                flag.setBackgroundResource(0);
                flag.setVisibility(View.GONE);
            }
        }

        // This runs after either branch, so the first flagIds.length children exist at this point;
        // each gets its new background and is made visible again.
        for (int i = 0; i < flagIds.length; i++) {
            View flag = container.getChildAt(i);
            flag.setBackgroundResource(flagIds[i]);
            flag.setVisibility(View.VISIBLE);
        }
    }
}
