/*
 * Binds a player row for foul statistics. The RelativeLayout root holds a nested
 * TournamentStatCellLayout, two RichTextView value columns, two ImageView column icons, a
 * LinearLayout of flags, and logo, name, number and team views. inflate creates the row,
 * optionally attaches it to a parent and always passes it to bind, which resolves the ten children
 * one at a time in a fixed order. Every field is final and set only by the private constructor, so
 * a returned binding never holds a null child and callers can fill the row through the public
 * fields.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.TournamentStatCellLayout;

/**
 * View binding for item_tournament_stat_player_fouls.xml
 */
public final class ItemTournamentStatPlayerFoulsBinding implements ViewBinding {

    @NonNull
    public final ImageView iconColumn1;
    @NonNull
    public final ImageView iconColumn0;
    @NonNull
    public final LinearLayout playerFlags;
    @NonNull
    public final ImageView playerLogo;
    @NonNull
    public final TextView playerNumber;
    @NonNull
    public final TextView playerTeam;
    @NonNull
    public final TextView playerName;
    @NonNull
    public final RichTextView column0;
    @NonNull
    public final RichTextView column1;
    /**
     * In the header bindings the cell layout is the root, but here it is one child of the
     * RelativeLayout and is exposed to callers.
     */
    @NonNull
    public final TournamentStatCellLayout cellLayout;

    /**
     * Kept private and reached through getRoot, which returns it typed as RelativeLayout so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout view;

    /**
     * Parameter order differs from field declaration order, and bind passes arguments in this
     * constructor's order. Swapping two parameters of the same type, such as iconColumn0 and
     * iconColumn1, would still compile but silently mix them up.
     */
    private ItemTournamentStatPlayerFoulsBinding(@NonNull RelativeLayout view, @NonNull TournamentStatCellLayout cellLayout, @NonNull RichTextView column0, @NonNull RichTextView column1,
                                                 @NonNull ImageView iconColumn0, @NonNull ImageView iconColumn1, @NonNull LinearLayout playerFlags, @NonNull ImageView playerLogo, @NonNull TextView playerName,
                                                 @NonNull TextView playerNumber, @NonNull TextView playerTeam) {

        this.view = view;
        this.cellLayout = cellLayout;
        this.column0 = column0;
        this.column1 = column1;
        this.iconColumn0 = iconColumn0;
        this.iconColumn1 = iconColumn1;
        this.playerFlags = playerFlags;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.playerNumber = playerNumber;
        this.playerTeam = playerTeam;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return view;
    }

    @NonNull
    public static ItemTournamentStatPlayerFoulsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTournamentStatPlayerFoulsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout parameters; attaching is handled separately below.
        View view = inflater.inflate(R.layout.item_tournament_stat_player_fouls, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentStatPlayerFoulsBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.cell_layout;
        // Each lookup is nested inside the success of the one before it, so the first missing id
        // stops the chain and later ids are never searched.
        TournamentStatCellLayout cellLayout = ViewBindings.findChildViewById(view, id);
        if (cellLayout != null) {
            id = R.id.column0;
            RichTextView column0 = ViewBindings.findChildViewById(view, id);
            if (column0 != null) {
                id = R.id.column1;
                RichTextView column1 = ViewBindings.findChildViewById(view, id);
                if (column1 != null) {
                    id = R.id.icon_column0;
                    ImageView iconColumn0 = ViewBindings.findChildViewById(view, id);
                    if (iconColumn0 != null) {
                        id = R.id.icon_column1;
                        ImageView iconColumn1 = ViewBindings.findChildViewById(view, id);
                        if (iconColumn1 != null) {
                            id = R.id.player_flags;
                            LinearLayout playerFlags = ViewBindings.findChildViewById(view, id);
                            if (playerFlags != null) {
                                id = R.id.player_logo;
                                ImageView playerLogo = ViewBindings.findChildViewById(view, id);
                                if (playerLogo != null) {
                                    id = R.id.player_name;
                                    TextView playerName = ViewBindings.findChildViewById(view, id);
                                    if (playerName != null) {
                                        id = R.id.player_number;
                                        TextView playerNumber = ViewBindings.findChildViewById(view, id);
                                        if (playerNumber != null) {
                                            id = R.id.player_team;
                                            TextView playerTeam = ViewBindings.findChildViewById(view, id);
                                            if (playerTeam != null) {
                                                // Reached only when all ten children are found; the
                                                // root is cast to RelativeLayout without a check.
                                                return new ItemTournamentStatPlayerFoulsBinding((RelativeLayout) view, cellLayout, column0, column1, iconColumn0, iconColumn1, playerFlags, playerLogo, playerName, playerNumber, playerTeam);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cell_layout, column0, column1 and icon_column0 are found but icon_column1 is
        // absent, id was last set to icon_column1. Its resource name, read through the view's
        // resources, then goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
