/*
 * Binds one player row of a stats table. The base class fills the number, name and flags and
 * handles row clicks, and this holder adds the stat columns found in the layout. Columns with no
 * value show "0" and are disabled.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;

public class PlayerViewHolder extends PlayerViewHolderBase {

    private final Callback callback;
    private TextView[] columns;

    public PlayerViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
        // Finds however many consecutive column views the layout has. They get one color state
        // list, so a disabled column can be drawn differently from one that has a value.
        columns = findColumns(itemView);
        ColorStateList colors = ContextCompat.getColorStateList(itemView.getContext(), R.color.column_text_selector);
        setTextColor(columns, colors);
    }

    @Override
    public void bind(PlayerItemBase player) {
        super.bind(player);
        CharSequence[] values = player.getValues();
        // This walks values rather than columns, so getValues() must not return more entries than
        // the layout has columns.
        bindWithZeroDisabled(columns, values);
    }

    @Override
    protected Callback getCallback() {
        return callback;
    }
}
