/*
 * Binds a player row for general tournament statistics with a ConstraintLayout root. The row has
 * four TextView columns, a LinearLayout of flags, and number, logo, name and team views. Both
 * inflate overloads finish in bind, which searches for the nine children in the order column0 to
 * column3, flags, number, playerLogo, playerName, playerTeam, and builds the binding only when all
 * are found. Unlike the fouls row, the value columns here are plain TextView, and there is no cell
 * layout and no icon per column.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

/**
 * View binding for item_tournament_stats_player.xml
 */
public final class ItemTournamentStatsPlayerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout flags;
    @NonNull
    public final TextView number;
    @NonNull
    public final ImageView playerLogo;
    @NonNull
    public final TextView playerName;
    @NonNull
    public final TextView playerTeam;
    @NonNull
    public final TextView column0;
    @NonNull
    public final TextView column1;
    @NonNull
    public final TextView column2;
    @NonNull
    public final TextView column3;

    /**
     * getRoot returns this as a ConstraintLayout, the type bind casts the inflated root to.
     */
    @NonNull
    private final ConstraintLayout view;

    /**
     * Arguments are positional and several share the TextView type, so bind must pass them in
     * exactly this order for each field to get the right view.
     */
    private ItemTournamentStatsPlayerBinding(@NonNull ConstraintLayout view, @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3,
                                     @NonNull LinearLayout flags, @NonNull TextView number, @NonNull ImageView playerLogo, @NonNull TextView playerName, @NonNull TextView playerTeam) {
        this.view = view;
        this.column0 = column0;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.flags = flags;
        this.number = number;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.playerTeam = playerTeam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return view;
    }

    @NonNull
    public static ItemTournamentStatsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTournamentStatsPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout inflated here decides which ids bind can find; the parent, if any, only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.item_tournament_stats_player, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentStatsPlayerBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.column0;
        // findChildViewById searches below the root, so a view carrying this id on the root itself
        // would not be found.
        TextView column0 = ViewBindings.findChildViewById(view, id);
        if (column0 != null) {
            id = R.id.column1;
            TextView column1 = ViewBindings.findChildViewById(view, id);
            if (column1 != null) {
                id = R.id.column2;
                TextView column2 = ViewBindings.findChildViewById(view, id);
                if (column2 != null) {
                    id = R.id.column3;
                    TextView column3 = ViewBindings.findChildViewById(view, id);
                    if (column3 != null) {
                        id = R.id.flags;
                        LinearLayout flags = ViewBindings.findChildViewById(view, id);
                        // A view with this id but of another type makes the assignment throw
                        // ClassCastException instead of yielding null.
                        if (flags != null) {
                            id = R.id.number;
                            TextView number = ViewBindings.findChildViewById(view, id);
                            if (number != null) {
                                id = R.id.playerLogo;
                                ImageView playerLogo = ViewBindings.findChildViewById(view, id);
                                if (playerLogo != null) {
                                    id = R.id.playerName;
                                    TextView playerName = ViewBindings.findChildViewById(view, id);
                                    if (playerName != null) {
                                        id = R.id.playerTeam;
                                        TextView playerTeam = ViewBindings.findChildViewById(view, id);
                                        if (playerTeam != null) {
                                            // Reached only when all nine lookups succeed.
                                            return new ItemTournamentStatsPlayerBinding((ConstraintLayout) view, column0, column1, column2, column3, flags, number, playerLogo, playerName, playerTeam);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacked playerTeam, every earlier lookup succeeds, id ends as
        // R.id.playerTeam, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
