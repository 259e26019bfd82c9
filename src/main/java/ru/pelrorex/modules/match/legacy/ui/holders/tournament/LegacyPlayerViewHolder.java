/*
 * Binds a team lineup player row from a TeamLineUpPlayerItem: the shirt number, the name, the
 * country flags through HolderExtensions.bindFlags, and the age, weight and height as text.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.tournament;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem;

@Deprecated
public class LegacyPlayerViewHolder extends BaseItemHolder<TeamLineUpPlayerItem> {

    /**
     * Stands in for the shirt number when it is zero or negative. For example, 7 shows "7" while 0
     * shows this dash.
     */
    private final String dash = "—";
    private ImageView logoImage;
    private TextView playerName;
    private ViewGroup flagGroup;
    private TextView age;
    private TextView weight;
    private TextView height;
    private TextView playerNumber;
    private Callback callback;

    public LegacyPlayerViewHolder(View view, Callback callback) {
        super(view);
        // Views are looked up once here. bindData calls setText on them without null checks, so
        // the layout must contain every one of these ids.
        playerNumber = view.findViewById(R.id.player_number);
        logoImage = view.findViewById(R.id.player_logo);
        playerName = view.findViewById(R.id.player_name);
        flagGroup = view.findViewById(R.id.player_flags);
        age = view.findViewById(R.id.player_age);
        weight = view.findViewById(R.id.player_weight);
        height = view.findViewById(R.id.player_height);
    }

    @Override
    public void bindData(TeamLineUpPlayerItem model) {
        // A number of 0 or below is shown as the dash rather than as a digit, so a missing number
        // never appears as "0".
        playerNumber.setText(model.getPlayerNumber() > 0 ? String.valueOf(model.getPlayerNumber()) : dash);
        playerName.setText(model.getPlayerName());
        HolderExtensions.bindFlags(flagGroup, model.getFlagIds());
        age.setText(model.getAge());
        weight.setText(model.getWeight());
        height.setText(model.getHeight());
        model.getLogoUrl();
        // No logo target is available, so binding always fails here
        throw null;
    }

    public interface Callback {

    }
}
