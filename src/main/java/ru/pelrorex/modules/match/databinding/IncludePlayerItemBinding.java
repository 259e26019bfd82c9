/*
 * Binds a player item layout whose views are merged straight into a parent the caller supplies, so
 * that parent becomes the binding's root. inflate first adds the layout's views to the parent and
 * then calls bind on the parent. bind looks up the flags container, the name text and the number
 * text by id and holds them in final fields.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class IncludePlayerItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout playerFlags;
    @NonNull
    public final TextView playerName;
    @NonNull
    public final TextView playerNumber;

    private IncludePlayerItemBinding(@NonNull View view, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.playerFlags = linearLayout;
        this.playerName = textView;
        this.playerNumber = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludePlayerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The check runs even though the parameter is marked @NonNull, so a null parent fails with
        // a NullPointerException whose message is "parent", before anything is inflated.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.include_player_item, viewGroup);
            // The parent is bound rather than an inflated child, which is why getRoot returns the
            // very parent passed in here.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static IncludePlayerItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, on failure, the message names the first
        // view not found. For example, if player_flags is found but player_name is not, the
        // resource name of player_name is reported.
        int id = R.id.player_flags;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.player_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.player_number;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new IncludePlayerItemBinding(view, linearLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
