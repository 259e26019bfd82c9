/*
 * Gives typed access to the player pop-up's views: name, age, height, weight, games, goals and
 * goal passes, two containers and a progress indicator. inflate adds the layout's views into the
 * given parent and passes that parent to bind, so the parent itself becomes the binding's root.
 * bind finds all ten required children and builds the binding only when each one is present;
 * otherwise it throws, naming the first ID it could not find.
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

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ViewPlayerPopUpBinding implements ViewBinding {

    /**
     * This is either the parent given to inflate or the view given to bind; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView playerAge;

    @NonNull
    public final TextView playerGames;

    @NonNull
    public final TextView playerGoalPasses;

    @NonNull
    public final TextView playerGoals;

    @NonNull
    public final TextView playerHeight;

    @NonNull
    public final RichTextView playerName;

    @NonNull
    public final LinearLayout playerStat;

    @NonNull
    public final TextView playerWeight;

    @NonNull
    public final ProgressView progress;

    private ViewPlayerPopUpBinding(@NonNull View rootView, @NonNull LinearLayout content,
            @NonNull TextView playerAge, @NonNull TextView playerGames,
            @NonNull TextView playerGoalPasses, @NonNull TextView playerGoals,
            @NonNull TextView playerHeight, @NonNull RichTextView playerName,
            @NonNull LinearLayout playerStat, @NonNull TextView playerWeight,
            @NonNull ProgressView progress) {
        this.rootView = rootView;
        this.content = content;
        this.playerAge = playerAge;
        this.playerGames = playerGames;
        this.playerGoalPasses = playerGoalPasses;
        this.playerGoals = playerGoals;
        this.playerHeight = playerHeight;
        this.playerName = playerName;
        this.playerStat = playerStat;
        this.playerWeight = playerWeight;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so a null parent is rejected here, with the
        // parameter name as the message, before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the inflated views to parent. That
        // is why parent, not the returned view, is bound next.
        inflater.inflate(R.layout.view_player_pop_up, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPlayerPopUpBinding bind(@NonNull View rootView) {
        // After a break, id still holds the ID whose lookup failed, and the code after the block
        // uses it for the message.
        int id;
        // The first null lookup leaves this labelled block and skips the rest. For example, if
        // player_goals is absent, the block ends with id equal to R.id.player_goals and the views
        // after it are never searched.
        missingId: {
            id = R.id.content;
            // findChildViewById searches beneath rootView, not rootView itself. The result is cast
            // to the declared type on assignment, so a view with this ID but another class throws
            // ClassCastException.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.player_age;
            TextView playerAge = ViewBindings.findChildViewById(rootView, id);
            if (playerAge == null) {
                break missingId;
            }

            id = R.id.player_games;
            TextView playerGames = ViewBindings.findChildViewById(rootView, id);
            if (playerGames == null) {
                break missingId;
            }

            id = R.id.player_goal_passes;
            TextView playerGoalPasses = ViewBindings.findChildViewById(rootView, id);
            if (playerGoalPasses == null) {
                break missingId;
            }

            id = R.id.player_goals;
            TextView playerGoals = ViewBindings.findChildViewById(rootView, id);
            if (playerGoals == null) {
                break missingId;
            }

            id = R.id.player_height;
            TextView playerHeight = ViewBindings.findChildViewById(rootView, id);
            if (playerHeight == null) {
                break missingId;
            }

            id = R.id.player_name;
            RichTextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.player_stat;
            LinearLayout playerStat = ViewBindings.findChildViewById(rootView, id);
            if (playerStat == null) {
                break missingId;
            }

            id = R.id.player_weight;
            TextView playerWeight = ViewBindings.findChildViewById(rootView, id);
            if (playerWeight == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view, so every public field is
            // non-null.
            return new ViewPlayerPopUpBinding(rootView, content, playerAge, playerGames,
                playerGoalPasses, playerGoals, playerHeight, playerName, playerStat,
                playerWeight, progress);
        }
        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
