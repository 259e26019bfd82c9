/*
 * Wires the match footer buttons: a favorite subscription toggle shown only for football, and a
 * calendar button with a tinted icon. The constructor looks up the views, reveals the subscription
 * controls for football and registers this object as the click listener. bind and the two public
 * update methods reflect the favorite and calendar flags through the selected state and the text.
 * onClick passes this footer to the Callback, which can then call those update methods on it.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.StateSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.ui.view.assist.MatchOnlineBinder;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchFooter implements View.OnClickListener, MatchOnlineBinder {

    public interface Callback {
        void onSubscribeButtonClick(MatchFooter footer);
        void onCalendarButtonClick(MatchFooter footer);
    }

    /**
     * Null unless the category is football; the update and click code treat null as an absent
     * button.
     */
    private ImageView subscribeButton;
    private TextView subscriptionText;
    private TextView calendarButton;

    private final Callback callback;

    public MatchFooter(View view, Callback callback, long categoryId) {
        this.callback = callback;
        // Only football shows the subscription button and text; for any other category both fields
        // stay null.
        if (categoryId == Categories.FOOTBALL.id) {
            subscribeButton = Views.find(view, R.id.button_subscription);
            subscriptionText = Views.find(view, R.id.text_subscription);
            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setOnClickListener(this);
            subscriptionText.setVisibility(View.VISIBLE);
        }
        calendarButton = Views.find(view, R.id.button_calendar);
        tintCalendarButton(calendarButton, view.getResources());
        calendarButton.setOnClickListener(this);
    }

    @Override
    public void bind(MatchOnline matchOnline, MatchOnlineState state) {
        updateSubscribeButtonState(matchOnline.isFavorite());
        updateCalendarButtonState(matchOnline.isInCalendar());
    }

    public void updateSubscribeButtonState(boolean isFavorite) {
        // For non-football footers this does nothing.
        if (subscribeButton != null) {
            // The selected state drives the button's state-dependent drawables as well as the
            // text.
            subscribeButton.setSelected(isFavorite);
            subscriptionText.setText(isFavorite ? R.string.match_has_subscription : R.string.match_has_no_subscription);
            subscriptionText.setSelected(isFavorite);
        }
    }

    public void updateCalendarButtonState(boolean isAdded) {
        // Selected tints the icon with the favorite color through the list built in buildTint.
        calendarButton.setSelected(isAdded);
        calendarButton.setText(isAdded
                ? R.string.match_has_calendar_event
                : R.string.match_has_no_calendar_event);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity; the callback is called unchecked, so it must not be
        // null.
        if (v == subscribeButton) {
            callback.onSubscribeButtonClick(this);
        } else if (v == calendarButton) {
            callback.onCalendarButtonClick(this);
        }
    }

    private static void tintCalendarButton(TextView calendarButton, Resources res) {
        // Index 0 is the left compound drawable, which the layout must provide; wrapping allows a
        // tint list on older platforms, and the setter puts the drawable back while clearing the
        // top, right and bottom slots.
        Drawable drawable = DrawableCompat.wrap(calendarButton.getCompoundDrawables()[0]);
        DrawableCompat.setTintList(drawable, buildTint(res));
        calendarButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    private static ColorStateList buildTint(Resources res) {
        int activeColor = res.getColor(R.color.favorite);
        int inactiveColor = res.getColor(R.color.calendar);
        // A ColorStateList picks the first matching entry: selected or pressed use the favorite
        // color, and anything else falls through to the calendar color through the empty state
        // set.
        int[][] states = new int[][] {
            new int [] {android.R.attr.state_selected},
            new int [] {android.R.attr.state_pressed},
            StateSet.NOTHING
        };

        int[] colors = new int[] {activeColor, activeColor, inactiveColor};
        return new ColorStateList(states, colors);
    }

}
