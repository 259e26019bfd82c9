/*
 * Shows countries as expandable parent rows with their tournaments as child rows, built on
 * ExpandableRecyclerAdapter from the ParentObject list passed to the constructor. Parents are cast
 * to TournamentCountry and children to Tournament, and both kinds inflate the same item_tournament
 * layout. Parent rows show the country flag and name with a down arrow. Child rows show only the
 * tournament name and favorite star, and a tap on a child goes to the Listener.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.Country;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.domain.model.TournamentCountry;
import ru.pelrorex.ui.util.ViewUtils;

public class TournamentsExpendableAdapter
        extends ExpandableRecyclerAdapter<TournamentsExpendableAdapter.ParentHolder, TournamentsExpendableAdapter.ChildHolder> {

    private Listener listener;
    private final LayoutInflater inflater;

    public TournamentsExpendableAdapter(Context context, List<ParentObject> parentItemList) {
        super(context, parentItemList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ParentHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tournament, viewGroup, false);

        return new ParentHolder(v);
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        // Children inflate the same layout as parents, so ChildHolder looks up the same view ids.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tournament, viewGroup, false);

        return new ChildHolder(v);
    }

    @Override
    public void onBindParentViewHolder(ParentHolder holder, final int position, Object parentObject) {
        // Each parent object must be a TournamentCountry. The flag and the name both come from
        // resource ids on its Country.
        final TournamentCountry item = (TournamentCountry) parentObject;
        Country country = item.getCountry();

        ViewUtils.showHide(holder.image, holder.circleImage);
        holder.image.setImageResource(country.flagResId);
        holder.name.setText(country.nameResId);
        // The arrow is drawn into the view with the star id, because parent rows reuse the
        // tournament layout.
        holder.arrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, final int position, final Object childObject) {
        final Tournament item = (Tournament) childObject;

        // Both images are made INVISIBLE instead of gone, so they still take up their space in the
        // row.
        holder.image.setVisibility(View.INVISIBLE);
        holder.circleImage.setVisibility(View.INVISIBLE);

        holder.name.setText(item.getName());
        holder.star.setSelected(item.isFavorite());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time. The position is the value the library passed
                // when this child was bound.
                listener.onItemClick(item, position);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static interface Listener {
        void onItemClick(Tournament item, int pos);
    }

    public static class ChildHolder extends ChildViewHolder {

        protected ImageView circleImage;
        protected ImageView image;
        protected TextView name;
        protected View star;

        public ChildHolder(View v){
            super(v);

            circleImage = (ImageView) v.findViewById(R.id.circle_image);
            image = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            star = v.findViewById(R.id.star);
        }
    }

    public static class ParentHolder extends ParentViewHolder {

        protected ImageView circleImage;
        protected ImageView image;
        protected TextView name;
        protected ImageView arrow;

        public ParentHolder(View v) {
            super(v);

            circleImage = (ImageView) v.findViewById(R.id.circle_image);
            image = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            // The star view of the shared layout is cast to ImageView here and used as the expand
            // arrow.
            arrow = (ImageView) v.findViewById(R.id.star);
        }
    }
}
