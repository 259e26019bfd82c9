/*
 * Wires the footer buttons of a match screen: a calendar button for every category and, for
 * football only, a follow button with its label. bind and the two public update methods set the
 * buttons' selected state and labels from the match. Clicks go to Callback along with this footer,
 * so the handler has the instance whose update methods it can call.
 */
package ru.pelrorex.ui.views.match;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.StateSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.MatchOnlineBinder;

public class MatchFooter implements View.OnClickListener, MatchOnlineBinder {
    private TextView subscriptionText;
    private ImageView subscribeButton;
    private TextView calendarButton;

    private final Callback callback;

    public MatchFooter(View view, Callback callback, long categoryId) {
        this.callback = callback;

        // For other categories subscribeButton and subscriptionText stay null, and
        // updateSubscribeButtonState then does nothing.
        if(categoryId == Categories.FOOTBALL.id) {
            subscribeButton = (ImageView) Views.find(view, R.id.match_subscribe_button);
            subscriptionText = (TextView) Views.find(view, R.id.match_subscription_text);

            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setOnClickListener(this);

            subscriptionText.setVisibility(View.VISIBLE);
        }

        calendarButton = (TextView) Views.find(view, R.id.match_add_to_calendar_text);

        // Tinted once at construction; after that the icon colour follows the selected and pressed
        // states set by later updates.
        tintCalendarButton(calendarButton, view.getResources());

        calendarButton.setOnClickListener(this);
    }

    @Override
    public void bind(MatchOnline item, MatchOnlineState state) {
        updateSubscribeButtonState(item.isFavorite());
        updateCalendarButtonState(item.hasCalendarEvent());
    }

    /**
     * The selected state and the label change together: a followed match shows the unfollow text.
     */
    public void updateSubscribeButtonState(boolean isSubscribed) {
        if(subscribeButton != null) {
            subscribeButton.setSelected(isSubscribed);

            subscriptionText.setText(isSubscribed ? R.string.liveMenuUnFollow : R.string.liveMenuFollow);
            subscriptionText.setSelected(isSubscribed);
        }
    }

    public void updateCalendarButtonState(boolean isAdded) {
        calendarButton.setSelected(isAdded);
        calendarButton.setText(isAdded ? R.string.calendar_remove_from_shortcut : R.string.calendar_add_to_shortcut);
    }

    /**
     * callback is called without a null check, so the constructor must be given a non-null one.
     */
    @Override
    public void onClick(View v) {
        if(v == subscribeButton) {
            callback.onSubscribeButtonClick(this);
        } else if(v == calendarButton) {
            callback.onCalendarButtonClick(this);
        }
    }

    public interface Callback {

        void onCalendarButtonClick(MatchFooter matchFooter);

        void onSubscribeButtonClick(MatchFooter footer);
    }

    /**
     * Takes the left compound drawable (index 0), wraps it for tinting and sets it back, so the
     * button's layout must supply a left drawable.
     */
    private static void tintCalendarButton(TextView calendarButton, Resources res) {
        // раскрашиваем иконку с помощью StateList
        final Drawable icon = calendarButton.getCompoundDrawables()[0];

        final Drawable tinted = DrawableCompat.wrap(icon);
        DrawableCompat.setTintList(tinted, buildTint(res));

        calendarButton.setCompoundDrawablesWithIntrinsicBounds(tinted, null, null, null);
    }

    /**
     * ColorStateList uses the first row that matches, so selected or pressed give white;
     * StateSet.NOTHING, placed last, is the fallback darker colour.
     */
    private static ColorStateList buildTint(Resources res) {
        final int active = res.getColor(R.color.monochromeWhite);
        final int norm = res.getColor(R.color.monochromeDarker);

        final int states[][] = {
                    { android.R.attr.state_selected },
                    { android.R.attr.state_pressed },
                    StateSet.NOTHING
        };

        final int colors[] = {
                    active,
                    active,
                    norm
        };

        return new ColorStateList(states, colors);
    }
}
