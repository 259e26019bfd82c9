/*
 * Groups tournaments under one country as a parent row for the expandable list library. Its child
 * list is created empty, and callers add to it through the live list that getChildObjectList
 * returns.
 */
package ru.pelrorex.domain.model;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import java.util.ArrayList;
import java.util.List;

public class TournamentCountry implements ParentObject{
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
