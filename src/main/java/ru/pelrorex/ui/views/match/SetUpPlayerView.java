/*
 * Draws one player in a team line-up: a photo with the name below it for the home team or above it
 * for the away team. Optional badges for cards, goals, a substitution and a best/worst vote sit
 * around the photo's edges. The constructor inflates the photo and name, then scatter reads the
 * ArrangementPlayer, asks Callbacks to load the photo, creates only the badges this player needs
 * and registers the view as its own click listener. onMeasure sizes the view from the photo size
 * and the name height. onLayout centers the badges on the photo's left or right edge at its
 * vertical middle, and clicks are forwarded to Callbacks with the player.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.api.model.match.ArrangementPlayer;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.CascadeLayout;
import ru.pelrorex.ui.views.IconView;

public class SetUpPlayerView extends ViewGroup implements View.OnClickListener {
    /**
     * Must be non-null, since scatter calls loadImage on it during construction.
     */
    private final Callbacks callbacks;
    private final ArrangementPlayer player;
    private final boolean isHomeTeam;
    private final int oneDpOffset;
    private final int mvpIconYOffset;

    private ImageView photoImage;
    private TextView nameText;
    private CascadeLayout goalsLayout;
    private IconView cardIcon;
    private IconView substitutionIcon;
    private IconView voteIcon;

    public SetUpPlayerView(Context context, Callbacks callbacks, ArrangementPlayer player, boolean isHomeTeam) {
        super(context);

        this.callbacks = callbacks;
        this.player = player;
        this.isHomeTeam = isHomeTeam;

        Resources res = context.getResources();
        // One dp in whole pixels, rounded: density 1.5 and 2.0 both give 2, and density 2.75 gives
        // 3.
        oneDpOffset = (int) (res.getDisplayMetrics().density + 0.5f);
        // Extra vertical room for the vote badge. It pushes the home photo down and lets the vote
        // badge hang below the photo.
        mvpIconYOffset = res.getDimensionPixelOffset(2131230994);

        inflate(context, 2130903397, this);
        photoImage = (ImageView) Views.find(this, 2131427920);
        nameText = (TextView) Views.find(this, 2131427921);

        // Must run after photoImage and nameText are found, since it writes into both.
        scatter(player, isHomeTeam);
    }

    private void scatter(ArrangementPlayer player, boolean isHomeTeam) {
        nameText.setText(player.getName());
        callbacks.loadImage(player.getPhotoUrl(), photoImage);
        Context context = getContext();

        // A red card wins over a yellow one when both counts are positive; with neither, no card
        // badge is made.
        if (player.getYellowCard() > 0 || player.getRedCard() > 0) {
            if (cardIcon == null) {
                cardIcon = new IconView(context);
                // Inserted at child index 2 rather than appended, which puts it after the first
                // two children in drawing order.
                addView(cardIcon, 2);
            }

            int background;
            if (player.getRedCard() > 0) {
                background = 2130837981;
            } else {
                background = 2130837982;
            }

            cardIcon.setBackgroundResource(background);
        }

        int goals = player.getGoals();
        if (goals > 0) {
            // Each goal becomes one icon inside a CascadeLayout, using a vertical offset read from
            // resources.
            CascadeLayout layout = new CascadeLayout(context);
            int verticalOffset = getResources().getDimensionPixelOffset(2131231017);
            layout.setVerticalOffset(verticalOffset);

            // At most three ball icons are shown
            if (goals > 2) {
                // For example, five goals still produce three icons.
                goals = 3;
            }

            for (int i = 0; i < goals; i++) {
                IconView iconView = new IconView(context);
                iconView.setBackgroundResource(2130837921);
                layout.addView(iconView);
            }

            goalsLayout = layout;
            addView(layout);
        }

        // A player who came on gets the replacement icon even if he was later replaced too; the
        // other icon is used only when wasReplacedInfo is set without isReplacement.
        if (player.isReplacement() || player.getWasReplacedInfo() != null) {
            if (substitutionIcon == null) {
                substitutionIcon = new IconView(context);
                addView(substitutionIcon);
            }

            int icon;
            if (player.isReplacement()) {
                icon = 2130838062;
            } else {
                icon = 2130838063;
            }

            substitutionIcon.setBackgroundResource(icon);
        }

        // Created at most once, and a best vote takes precedence over a worst one.
        if ((player.isBest() || player.isWorse()) && voteIcon == null) {
            voteIcon = new IconView(context);
            addView(voteIcon);
            int icAbuse = player.isBest() ? 2130837938 : 2130838002;
            voteIcon.setBackgroundResource(icAbuse);
        }

        // Clicks reach onClick, which reports the clicked view and this player.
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
        // The photo's width and height come from its layout params and are always applied as exact
        // sizes.
        ViewGroup.LayoutParams lp = photoImage.getLayoutParams();

        int width = getLayoutParams().width;
        // A negative width, MATCH_PARENT or WRAP_CONTENT, falls back to twice the photo width; for
        // example, a 60 px photo gives a 120 px wide view.
        if (width < 0) {
            width = lp.width * 2;
        }

        photoImage.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
        // The name is limited to at most the view's width.
        measureChild(nameText, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);

        if (goalsLayout != null) {
            measureChild(goalsLayout, widthMeasureSpec, heightMeasureSpec);
        }

        if (cardIcon != null) {
            // A spec of 0 means UNSPECIFIED, so each badge takes its own preferred size.
            cardIcon.measure(0, 0);
        }

        if (substitutionIcon != null) {
            substitutionIcon.measure(0, 0);
        }

        if (voteIcon != null) {
            voteIcon.measure(0, 0);
        }

        // Height is the photo plus the name plus the vote offset for both teams; the incoming
        // height spec does not limit it.
        int height = lp.height + nameText.getMeasuredHeight() + mvpIconYOffset;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Width of this view; the photo and the name are each centered horizontally within it.
        final int lo = r - l;

        final int photoW = photoImage.getMeasuredWidth();
        final int photoH = photoImage.getMeasuredHeight();
        final int photoL = (lo - photoW) / 2;
        final int photoR = photoL + photoW;

        final int nameW = nameText.getMeasuredWidth();
        final int nameH = nameText.getMeasuredHeight();
        final int nameL = (lo - nameW) / 2;

        // Home team players have the name below the photo, away team players above it
        int photoT;
        int nameT;
        if (isHomeTeam) {
            photoT = mvpIconYOffset;
            nameT = photoT + photoH;
        } else {
            // Away layout: the name is at the top and the photo directly under it, leaving the
            // vote offset free at the bottom.
            photoT = nameH;
            nameT = 0;
        }

        final int photoB = photoT + photoH;

        photoImage.layout(photoL, photoT, photoR, photoB);
        nameText.layout(nameL, nameT, nameL + nameW, nameT + nameH);

        // Vertical middle of the photo, where the goal, card and substitution badges are centered.
        int center = photoT + photoH / 2;

        if (goalsLayout != null) {
            int goalsW = goalsLayout.getMeasuredWidth();
            int goalsH = goalsLayout.getMeasuredHeight();
            // The goals badge is centered on the photo's left edge, so half of it overlaps the
            // photo.
            int goalsCenter = photoL;
            int goalsL = goalsCenter - goalsW / 2;
            int goalsT = center - goalsH / 2;

            goalsLayout.layout(goalsL, goalsT, goalsL + goalsW, goalsT + goalsH);
        }

        if (cardIcon != null) {
            int cardW = cardIcon.getMeasuredWidth();
            int cardH = cardIcon.getMeasuredHeight();
            // With goals shown, the card is centered one dp left of the goals badge's left edge;
            // otherwise it is centered on the photo's left edge. Goals are laid out just above, so
            // getLeft is already current here.
            int cardCenter = goalsLayout != null ? goalsLayout.getLeft() - oneDpOffset : photoL;
            int cardL = cardCenter - cardW / 2;
            int cardT = center - cardH / 2;

            cardIcon.layout(cardL, cardT, cardL + cardW, cardT + cardH);
        }

        if (substitutionIcon != null) {
            int subW = substitutionIcon.getMeasuredWidth();
            int subH = substitutionIcon.getMeasuredHeight();
            // Centered on the photo's right edge.
            int subCenter = photoR;
            int subL = subCenter - subW / 2;
            int subT = center - subH / 2;

            substitutionIcon.layout(subL, subT, subL + subW, subT + subH);
        }

        if (voteIcon != null) {
            int voteW = voteIcon.getMeasuredWidth();
            int voteH = voteIcon.getMeasuredHeight();
            // Centered one dp left of the photo's right edge, with its bottom mvpIconYOffset below
            // the photo's bottom.
            int voteL = photoR - voteW / 2 - oneDpOffset;
            int voteT = photoB - voteH + mvpIconYOffset;

            voteIcon.layout(voteL, voteT, voteL + voteW, voteT + voteH);
        }
    }

    /**
     * A player counts as a goalkeeper when positionY equals 1.
     */
    private static boolean isGoalkeeper(ArrangementPlayer player) {
        return player.getPositionY() == 1;
    }

    /**
     * Host hooks: loadImage is called during construction to fill the photo, and onPlayerClick is
     * called on each click with the clicked view and its player.
     */
    public interface Callbacks {
        void onPlayerClick(View view, ArrangementPlayer player);

        void loadImage(String url, ImageView target);
    }
}
