/*
 * Controls a pair of tab views, live and events, found inside an existing view; the class is not a
 * view itself. The constructor finds both tabs and disables and hides the live tab when
 * translations are off. It gives each visible tab a background that shows an accent strip only
 * while the tab is selected. bind picks the starting tab from the match state, and clicks switch
 * the selection and report the choice through Callback.
 */
package ru.pelrorex.ui.views.match;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialize.R;

import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.MatchOnlineBinder;
import ru.pelrorex.ui.views.graphics.SelectedTabDrawable;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.ColorUtils;

public class MatchMessageTabs implements View.OnClickListener, MatchOnlineBinder {

    public final View view;

    private TextView liveTab;
    private TextView eventTab;

    private Callback callback;

    public MatchMessageTabs(View view, Callback callback, boolean showTranslations) {
        this.view = view;
        this.callback = callback;
        init(view, showTranslations);
    }

    private void init(View view, boolean showTranslations) {
        liveTab = Views.find(view, 2131427910);
        eventTab = Views.find(view, 2131427911);

        // The live tab's enabled flag records whether translations are shown. bind reads it back
        // to decide whether the live tab may be selected.
        liveTab.setEnabled(showTranslations);
        if (showTranslations) {
            liveTab.setOnClickListener(this);
        } else {
            liveTab.setVisibility(View.GONE);
        }
        eventTab.setOnClickListener(this);

        Resources res = view.getResources();
        Drawable activeStrip = buildActiveStrip(res);
        if (showTranslations) {
            ViewCompat.setBackground(liveTab, buildStateList(activeStrip));
        }
        ViewCompat.setBackground(eventTab, buildStateList(activeStrip));
    }

    @Override
    public void bind(MatchOnline match, MatchOnlineState state) {
        // The live tab is selected only if it is enabled and the state holds at least one live
        // message; otherwise the events tab is selected.
        if (liveTab.isEnabled() && !CollectionUtils.isEmpty(state.getLiveMessages())) {
            liveTab.setSelected(true);
        } else {
            eventTab.setSelected(true);
        }
    }

    @Override
    public void onClick(View tab) {
        // A click on an already selected tab is ignored, so the callback fires only on an actual
        // switch. The callback runs before the selected flags change.
        if (!tab.isSelected()) {
            View otherTab;
            if (tab == liveTab) {
                otherTab = eventTab;
                callback.onLiveTabSelected();
            } else {
                otherTab = liveTab;
                callback.onEventTabSelected();
            }

            otherTab.setSelected(false);
            tab.setSelected(true);
        }
    }

    private Drawable buildActiveStrip(Resources res) {
        // The strip height comes from a dimension resource, and its colour is the library's accent
        // colour.
        SelectedTabDrawable.Builder builder = new SelectedTabDrawable.Builder()
            .setHeight(res.getDimensionPixelSize(2131231012))
            .setColor(res.getColor(R.color.accent));
        return builder.build();
    }

    private Drawable buildStateList(Drawable strip) {
        StateListDrawable result = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches. The selected entry
        // therefore has to be added before the DRAWABLE_STATE_WILD_CARD entry, which has no
        // drawable.
        result.addState(ColorUtils.DRAWABLE_STATE_SELECTED, strip);
        result.addState(ColorUtils.DRAWABLE_STATE_WILD_CARD, null);
        return result;
    }

    public interface Callback {

        void onLiveTabSelected();

        void onEventTabSelected();
    }
}
