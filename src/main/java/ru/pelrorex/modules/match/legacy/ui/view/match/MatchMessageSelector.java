/*
 * Fills a spinner in the container with two entries, live and events, and forwards the chosen
 * position to a Callback. The spinner starts on the first entry. bind hides it unless the
 * broadcast is live and the language features report content support. MessageType only wraps a
 * label so ArrayAdapter can show it through toString.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.ui.view.assist.MatchOnlineBinder;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchMessageSelector implements MatchOnlineBinder {

    private final LanguageFeatures languageFeatures;
    private Spinner selector;

    public MatchMessageSelector(View container, LanguageFeatures languageFeatures, final Callback callback) {
        this.languageFeatures = languageFeatures;
        selector = Views.find(container, R.id.spinner);
        Resources resources = container.getResources();
        // Order matters: index 0 is the live entry and index 1 is the events entry, matching the
        // position check in the listener.
        List<MessageType> options = new ArrayList<>(2);
        options.add(new MessageType(resources.getString(R.string.match_event_bar_live)));
        options.add(new MessageType(resources.getString(R.string.match_event_bar_events)));
        selector.setAdapter(new ArrayAdapter<>(
                container.getContext(), R.layout.item_message_selector_drop_down_item, R.id.text, options));
        selector.setSelection(0);
        selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 0 counts as the events tab, so a third option would also
                // land there.
                if (position == 0) {
                    callback.onLiveTabSelected();
                } else {
                    callback.onEventTabSelected();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // NO-OP
            }
        });
    }

    @Override
    public void bind(MatchOnline match, MatchOnlineState mutableState) {
        // Hidden when either condition fails; mutableState is not read.
        if(!match.isBroadcastLive() || !languageFeatures.isContentSupported()) {
            selector.setVisibility(View.GONE);
        } else {
            selector.setVisibility(View.VISIBLE);
        }
    }

    public interface Callback {
        void onLiveTabSelected();
        void onEventTabSelected();
    }

    /**
     * Adapter item whose toString gives the text shown in each spinner row.
     */
    private static class MessageType {
        private final String name;

        MessageType(String name) {
            this.name = name;
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
