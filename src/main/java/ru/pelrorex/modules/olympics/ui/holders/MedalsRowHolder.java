/*
 * Binds a MedalsRowItem into a medal-table row. View references are found once in the constructor
 * and reused on each bind. The country id is resolved through Countries to a flag and a name, and
 * the counts are shown as text.
 */
package ru.pelrorex.modules.olympics.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.ui.items.MedalsRowItem;

/**
 * A country's row of the medal table; the user's own country's row is shown selected.
 */
public class MedalsRowHolder extends BaseItemHolder<MedalsRowItem> {

    /**
     * Each bind compares this id with the item's country id to pick the highlighted row. The id is
     * final, so a change of the user's country needs new holders.
     */
    private final int userCountryId;
    private final TextView place;
    private final ImageView flag;
    private final TextView title;
    private final TextView gold;
    private final TextView silver;
    private final TextView bronze;
    private final TextView total;

    public MedalsRowHolder(View itemView, int userCountryId) {
        super(itemView);
        this.userCountryId = userCountryId;
        place = itemView.findViewById(R.id.place);
        flag = itemView.findViewById(R.id.flag);
        title = itemView.findViewById(R.id.title);
        gold = itemView.findViewById(R.id.gold);
        silver = itemView.findViewById(R.id.silver);
        bronze = itemView.findViewById(R.id.bronze);
        total = itemView.findViewById(R.id.total);
    }

    @Override
    public void bindData(MedalsRowItem item) {
        Country country = Countries.get(item.getCountryId());
        // The numbers go through String.valueOf because setText with an int is read as a string
        // resource id.
        place.setText(String.valueOf(item.getPosition()));
        flag.setImageResource(country.flagResId);
        title.setText(country.nameResId);
        gold.setText(String.valueOf(item.getGold()));
        silver.setText(String.valueOf(item.getSilver()));
        bronze.setText(String.valueOf(item.getBronze()));
        total.setText(String.valueOf(item.getTotal()));
        // Selection is set on every bind, true or false, because a recycled row view keeps the
        // state of the item it showed before.
        itemView.setSelected(item.getCountryId() == userCountryId);
    }
}
