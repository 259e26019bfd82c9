package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoaderKt;
import ru.pelrorex.modules.match.legacy.api.model.TournamentMatch;
import ru.pelrorex.modules.utils.ResourcesUtils;

/**
 * A match side: the team logo with the team name under it. The winner's name is bold, and a
 * win on penalties is marked with a trailing asterisk, as in the match lists.
 */
public class NewTeamView extends LinearLayout {
    private final ImageView logo;
    private final TextView name;
    private ImageLoader imageLoader;

    public NewTeamView(Context context) {
        this(context, null);
    }

    public NewTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        int logoSize = ResourcesUtils.dpToPx(context, 48f);
        logo = new ImageView(context);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(logo, new LayoutParams(logoSize, logoSize));

        name = new TextView(context);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = ResourcesUtils.dpToPx(context, 4f);
        addView(name, nameParams);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageView getLogo() {
        return logo;
    }

    public TextView getName() {
        return name;
    }

    /**
     * Shows the team; the logo is requested only once an image loader is set.
     */
    public void scatter(TournamentMatch.Team team, boolean isFootball, boolean isWinner, boolean isPenaltyWin) {
        String teamName = team.getName();
        name.setText(isWinner && isPenaltyWin ? teamName + "*" : teamName);
        name.setTypeface(null, isWinner ? Typeface.BOLD : Typeface.NORMAL);
        if (imageLoader != null) {
            ImageLoaderKt.loadTeamLogo(imageLoader, team.getLogoUrl(), logo);
        }
    }
}
