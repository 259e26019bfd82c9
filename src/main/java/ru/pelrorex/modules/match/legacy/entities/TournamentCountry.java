/*
 * Parent row for an expandable RecyclerView list, grouping child items under one Country. The
 * child list starts empty and getChildObjectList returns the live list, so callers fill it by
 * adding to it.
 */
package ru.pelrorex.modules.match.legacy.entities;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.entities.Country;

public class TournamentCountry implements ParentObject {

    private Country country;
    private List<Object> childObjectList;

    public TournamentCountry(Country country) {
        this.country = country;
        this.childObjectList = new ArrayList<>();
    }

    public Country getCountry() {
        return country;
    }

    @Override
    public List<Object> getChildObjectList() {
        return childObjectList;
    }

}
