/*
 * Shows tournaments grouped under countries in an expandable RecyclerView built on the
 * bignerdranch ExpandableRecyclerAdapter. The ParentObject list passed to the constructor is
 * handed to the library, which calls the create and bind methods below for parents and their
 * children. Parent rows are TournamentCountry objects showing a flag, a localized country name and
 * an expand arrow. Child rows are Tournament objects showing a name and a favourite star with both
 * images hidden. Both row kinds inflate the same layout, so both holders look up the same view
 * ids, and child clicks go to the Listener set through setListener.
 */
package ru.pelrorex.modules.match.ui.adapters;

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

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.entities.Tournament;
import ru.pelrorex.modules.match.entities.TournamentCountry;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class TournamentsExpendableAdapter extends ExpandableRecyclerAdapter<TournamentsExpendableAdapter.ParentHolder, TournamentsExpendableAdapter.ChildHolder>{
    private final LayoutInflater inflater;
    private Listener listener;

    public TournamentsExpendableAdapter(Context context, List<ParentObject> parentItemList) {
        super(context, parentItemList);
        inflater = LayoutInflater.from(context);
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
            // The layout's star view doubles as the expand arrow here, so it must be an ImageView
            // for this cast to succeed.
            arrow = (ImageView) v.findViewById(R.id.star);
        }
    }

    public static class ChildHolder extends ChildViewHolder {
        protected ImageView circleImage;
        protected ImageView image;
        protected TextView name;
        /**
         * Kept as a plain View because the child only sets its selected state.
         */
        protected View star;

        public ChildHolder(View v) {
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circle_image);
            image = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            star = v.findViewById(R.id.star);
        }
    }

    @Override
    public ParentHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        final View v = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.adapter_favorite_item_to_add, viewGroup, false);
        return new ParentHolder(v);
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        final View v = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.adapter_favorite_item_to_add, viewGroup, false);
        return new ChildHolder(v);
    }

    @Override
    public void onBindParentViewHolder(ParentHolder holder, int i, Object parentObject) {
        // Every parent object must be a TournamentCountry, or this cast throws ClassCastException.
        final TournamentCountry item =(TournamentCountry) parentObject;
        Country country = item.getCountry();
        ViewUtils.showHide(holder.image, holder.circleImage);
        holder.image.setImageResource(country.flagResId);
        // setText with an int looks up a string resource, so nameResId is shown as localized text
        // and not as a number.
        holder.name.setText(country.nameResId);
        // Every parent row gets the same arrow drawable in the slot where children show the star.
        holder.arrow.setImageResource(R.drawable.ic_arrow_expand);
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, int position, Object childObject) {
        // Every child object must be a Tournament, or this cast throws ClassCastException.
        final Tournament item = (Tournament)childObject;
        // Both images are made INVISIBLE, so child rows show no flag but keep the space the parent
        // row uses for it.
        holder.image.setVisibility(View.INVISIBLE);
        holder.circleImage.setVisibility(View.INVISIBLE);
        holder.name.setText(item.getName());
        holder.star.setSelected(item.isFavorite());

        // The position passed on is the one the library gave to this bind call, captured together
        // with item; listener is read only when the click happens.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item, position));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(Tournament tournament, int position);
    }
}
