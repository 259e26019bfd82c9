/*
 * Groups a country with a list of child objects, so the expandable recycler view library can show
 * the country as a parent row with its children beneath it.
 */
package ru.pelrorex.modules.match.entities;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import java.util.ArrayList;
import java.util.List;

public class TournamentCountry implements ParentObject {

    private Country country;
    private List<Object> childObjectList;

    public TournamentCountry(Country country) {
        this.country = country;
        // The list starts empty. getChildObjectList returns this same list, so callers fill it in
        // directly.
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
