/*
 * Builds the rows of a medals table. Each view type is used directly as the layout resource to
 * inflate. The medals header layout gets a header holder, and every other layout gets a row holder
 * that receives the user's country id.
 */
package ru.pelrorex.modules.olympics.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.ui.holders.MedalsHeaderHolder;
import ru.pelrorex.modules.olympics.ui.holders.MedalsRowHolder;

public class MedalsAdapter extends BaseItemAdapter<Item> {

    /**
     * Copied into each row holder when the holder is created. Changing it later through
     * setUserCountryId only affects holders built after the change, because existing holders keep
     * the int they were given.
     */
    private int userCountryId;

    public MedalsAdapter(int userCountryId) {
        this.userCountryId = userCountryId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder holder;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_medals_header) {
            holder = new MedalsHeaderHolder(itemView);
        } else {
            holder = new MedalsRowHolder(itemView, userCountryId);
        }
        setOnItemClickListenerInViewHolder(holder);
        return holder;
    }

    public void setUserCountryId(int userCountryId) {
        this.userCountryId = userCountryId;
    }
}
