/*
 * Gives typed access to a team's logo image and auto-fitting name text. inflate puts the layout's
 * views into parent and binds parent as the root. bind requires both children and throws, naming
 * the missing ID, if either is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitTextView;
import ru.pelrorex.modules.match.R;

public final class ViewTeamBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView teamLogo;

    @NonNull
    public final AutofitTextView teamName;

    private ViewTeamBinding(@NonNull View rootView, @NonNull ImageView teamLogo,
            @NonNull AutofitTextView teamName) {
        this.rootView = rootView;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTeamBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so a null parent is rejected before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent, which is then the view that bind searches.
        inflater.inflate(R.layout.view_team, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewTeamBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order. If team_logo is missing, the block is left at once and team_name
        // is not searched, so the message names only team_logo.
        missingId: {
            id = R.id.team_logo;
            ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamLogo == null) {
                break missingId;
            }

            id = R.id.team_name;
            AutofitTextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            return new ViewTeamBinding(rootView, teamLogo, teamName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
