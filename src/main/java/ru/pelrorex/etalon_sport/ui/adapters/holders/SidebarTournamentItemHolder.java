/*
 * Binds a tournament row's name, checked state and logo, and reports check changes through
 * CheckCallback together with the tournament's id. A tap on the checkbox and a tap anywhere on the
 * row both end in saveItem. saveItem reads the checkbox's state after the change, so the callback
 * always gets the new value.
 */
package ru.pelrorex.etalon_sport.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.media.R;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.etalon_sport.ui.fragments.SidebarTournamentsFragment;
import ru.pelrorex.etalon_sport.ui.items.SidebarTournamentItem;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoaderKt;

public class SidebarTournamentItemHolder extends BaseItemHolder<SidebarTournamentItem> {

    private final ImageLoader imageLoader;
    private TextView title;
    private AppCompatCheckBox checkBox;
    private ShapeableImageView logo;
    private SidebarTournamentsFragment.CheckCallback callback;

    public SidebarTournamentItemHolder(View view, ImageLoader imageLoader, SidebarTournamentsFragment.CheckCallback callback) {
        super(view);
        this.imageLoader = imageLoader;
        this.callback = callback;
        title = view.findViewById(R.id.title);
        checkBox = view.findViewById(2131362210);
        logo = view.findViewById(2131362793);
    }

    @Override
    public void bindData(SidebarTournamentItem item) {
        title.setText(item.getName());
        checkBox.setChecked(item.isChecked());
        ImageLoaderKt.loadTournamentLogo(imageLoader, item.getLogo(), logo);
        // Listeners are reassigned on every bind, so a recycled holder reports the id of the item
        // it is showing now, not the one it showed before.
        checkBox.setOnClickListener(v -> saveItem(item.getTournament().getId()));
        itemView.setOnClickListener(v -> {
            // The toggle must run before saveItem because saveItem reads isChecked. In the reverse
            // order the callback would receive the old state.
            checkBox.toggle();
            saveItem(item.getTournament().getId());
        });
    }

    private void saveItem(long tournamentId) {
        callback.handle(tournamentId, checkBox.isChecked());
    }
}
