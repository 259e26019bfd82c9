/*
 * Draws one player of a lineup as a custom ViewGroup. It inflates a photo and a name, then adds
 * icons based on the ArrangementPlayer: a card, up to three goal balls stacked in a CascadeLayout,
 * a substitution mark and a best or worst vote mark. onMeasure sizes the view from the photo and
 * the name. onLayout puts the name under the photo for the home team and above it for the other
 * team, then places the icons around the photo's vertical middle. Photo loading and clicks go to
 * the Callbacks supplied by the caller.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.core.ui.view.CascadeLayout;
import ru.pelrorex.modules.core.util.extensions.ViewKt;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.ArrangementPlayer;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;
import ru.pelrorex.modules.utils.ui.Views;

public class SetUpPlayerView extends ViewGroup implements View.OnClickListener {

    /**
     * Used during construction to load the photo and later for every click, so it must not be
     * null.
     */
    private final Callbacks callbacks;

    private final ArrangementPlayer player;
    private final boolean isHomeTeam;

    /**
     * Each icon field stays null unless the player's data needs that icon. onMeasure and onLayout
     * skip the null ones.
     */
    private ImageView photoImage;
    private TextView nameText;
    private CascadeLayout goalsLayout;
    private IconView cardIcon;
    private IconView substitutionIcon;
    private IconView voteIcon;

    private final int mvpIconYOffset;
    private final int oneDpOffset;

    public SetUpPlayerView(Context context, Callbacks callbacks, ArrangementPlayer player, boolean homeTeam) {
        super(context);

        this.callbacks = callbacks;
        this.player = player;
        this.isHomeTeam = homeTeam;

        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        // One dp rounded to whole pixels: at density 2.625 this is 3.125, which truncates to 3.
        oneDpOffset = (int) (density + 0.5f);

        mvpIconYOffset = res.getDimensionPixelOffset(R.dimen.mvp_icon_y_offset);

        // The layout must be inflated before the photo and name are looked up.
        inflate(context, R.layout.view_match_set_up_player, this);

        photoImage = (ImageView) Views.find(this, R.id.set_up_player_photo);
        nameText = (TextView) Views.find(this, R.id.set_up_player_name);

        scatter(player, homeTeam);
    }

    private void scatter(ArrangementPlayer player, boolean homeTeam) {
        Context context = getContext();

        // Name
        nameText.setText(player.getName());

        // Photo
        callbacks.loadImage(player.getPhotoUrl(), photoImage);

        // Cards
        if (player.getYellowCard() > 0 || player.getRedCard() > 0) {
            if (cardIcon == null) {
                cardIcon = new IconView(context);
                ViewKt.setCompatForceDarkAllowed(cardIcon, false);
                // Inserted at child index 2 instead of the end, which changes drawing order
                // relative to the other children.
                addView(cardIcon, 2); // чтобы после фоток
            }

            // A red card wins: a player with one yellow and one red card shows only the red icon.
            int res = player.getRedCard() > 0 ? R.drawable.ic_player_red_card : R.drawable.ic_player_yellow_card;
            cardIcon.setBackgroundResource(res);
        }

        // Goals
        int goals = player.getGoals();

        if (goals > 0) {
            CascadeLayout cl = new CascadeLayout(context);
            // The vertical offset is what makes the ball icons overlap in a stack.
            cl.setVerticalOffset(getResources().getDimensionPixelOffset(R.dimen.set_up_player_goals_vertical_offset));

            // At most three balls are shown: 5 goals give 3 icons, 2 goals give 2.
            goals = goals <= 2 ? goals : 3;

            // Ball icons
            for (int i = 0; i < goals; i++) {
                IconView goalIcon = new IconView(context);
                goalIcon.setBackgroundResource(R.drawable.ic_ball);
                cl.addView(goalIcon);
            }

            // A new CascadeLayout is made each time this runs, while the other icons are reused.
            goalsLayout = cl;
            addView(cl);
        }

        // Substitution icon
        if (player.isReplacement() || player.getWasReplacedInfo() != null) {
            if (substitutionIcon == null) {
                substitutionIcon = new IconView(context);
                addView(substitutionIcon);
            }

            substitutionIcon.setBackgroundResource(R.drawable.substitution);
        }

        // Best/worse icon
        if (player.isBest() || player.isWorse()) {
            if (voteIcon == null) {
                voteIcon = new IconView(context);
                addView(voteIcon);

                // If both flags are set, the crown is used.
                int res = player.isBest() ? R.drawable.ic_crown_player : R.drawable.ic_shit_player;
                voteIcon.setBackgroundResource(res);
            }
        }

        setOnClickListener(this);
    }

    public ArrangementPlayer getPlayer() {
        return player;
    }

    public boolean isGoalkeeper() {
        return isGoalkeeper(player);
    }

    @Override
    public void onClick(View v) {
        callbacks.onPlayerClick(v, player);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams params = photoImage.getLayoutParams();
        LayoutParams myParams = getLayoutParams();

        // An explicit layout width wins. Otherwise the width is twice the photo width, for example
        // 96px for a 48px photo. The photo's layout width and height must be fixed sizes, because
        // they are used as EXACTLY specs.
        int width = myParams.width >= 0 ? myParams.width : params.width * 2;

        photoImage.measure(MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
        // The name may be narrower than the view but never wider.
        measureChild(nameText, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);

        if (goalsLayout != null) {
            measureChild(goalsLayout, widthMeasureSpec, heightMeasureSpec);
        }

        if (cardIcon != null) {
            // A spec of 0 is UNSPECIFIED, so each icon measures at its natural size.
            cardIcon.measure(0, 0);
        }

        if (substitutionIcon != null) {
            substitutionIcon.measure(0, 0);
        }

        if (voteIcon != null) {
            voteIcon.measure(0, 0);
        }

        // The height covers only the photo, the name and the vote-icon offset. Goal, card and
        // substitution icons are placed inside that space and are not added to it.
        int height = params.height + nameText.getMeasuredHeight() + mvpIconYOffset;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int myWidth = r - l;
        int top = 0;

        int photoWidth = photoImage.getMeasuredWidth();
        int photoHeight = photoImage.getMeasuredHeight();
        int photoLeft = (myWidth - photoWidth) / 2;
        int photoRight = photoLeft + photoWidth;

        int textWidth = nameText.getMeasuredWidth();
        int textHeight = nameText.getMeasuredHeight();
        int textLeft = (myWidth - textWidth) / 2;

        // Home team: a gap of mvpIconYOffset, then the photo, then the name. Other team: the name
        // at the top with the photo right below it, so the extra space at the bottom holds the
        // vote icon.
        if (isHomeTeam) {
            top = mvpIconYOffset;
            nameText.layout(textLeft, top + photoHeight, textLeft + textWidth, top + photoHeight + textHeight);
        } else {
            top = textHeight;
            nameText.layout(textLeft, 0, textLeft + textWidth, textHeight);
        }

        photoImage.layout(photoLeft, top, photoRight, top + photoHeight);

        int middleY = top + (photoHeight / 2);

        if (goalsLayout != null) {
            // The goal stack is centred on the photo's left edge and its vertical middle.
            int x = photoLeft - goalsLayout.getMeasuredWidth() / 2;
            int y = middleY - goalsLayout.getMeasuredHeight() / 2;
            goalsLayout.layout(x, y, x + goalsLayout.getMeasuredWidth(), y + goalsLayout.getMeasuredHeight());
        }

        if (cardIcon != null) {
            // The card sits just left of the goal stack, 1dp further out, or is centred on the
            // photo's left edge when there are no goals.
            int left = goalsLayout != null ? goalsLayout.getLeft() - oneDpOffset : photoLeft;

            int x = left - cardIcon.getMeasuredWidth() / 2;
            int y = middleY - cardIcon.getMeasuredHeight() / 2;

            cardIcon.layout(x, y, x + cardIcon.getMeasuredWidth(), y + cardIcon.getMeasuredHeight());
        }

        if (substitutionIcon != null) {
            int x = photoRight;
            // The bottom of the substitution icon sits on the photo's vertical middle, at its
            // right edge.
            int y = middleY - substitutionIcon.getMeasuredHeight();

            substitutionIcon.layout(x, y, x + substitutionIcon.getMeasuredWidth(), y + substitutionIcon.getMeasuredHeight());
        }

        if (voteIcon != null) {
            int x = photoRight - voteIcon.getMeasuredWidth() / 2 - oneDpOffset;
            // The vote icon's bottom lies mvpIconYOffset below the photo's bottom, and it is
            // centred on the photo's right edge, 1dp further left.
            int y = top + photoHeight - voteIcon.getMeasuredHeight() + mvpIconYOffset;

            voteIcon.layout(x, y, x + voteIcon.getMeasuredWidth(), y + voteIcon.getMeasuredHeight());
        }
    }

    public interface Callbacks {

        void onPlayerClick(View view, ArrangementPlayer player);

        void loadImage(@Nullable String url, ImageView view);
    }

    /**
     * The goalkeeper is recognised only by positionY being 1.
     */
    private static boolean isGoalkeeper(ArrangementPlayer player) {
        return player.getPositionY() == 1;
    }
}
