/*
 * Holds a section's display name as a string resource id and the factory that creates its
 * fragment. Both are fixed at construction, while the main flag can be changed later and starts as
 * false.
 */
package ru.pelrorex.modules.core.model;

import ru.pelrorex.modules.core.util.SectionFragmentFactory;

public class Section  {
    private final int nameResId;
    private final SectionFragmentFactory fragmentFactory;
    private boolean main;

    public int getNameResId() {
        return nameResId;
    }

    public SectionFragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public Section(int nameResId, SectionFragmentFactory fragmentFactory) {
        this.nameResId = nameResId;
        this.fragmentFactory = fragmentFactory;
    }
}
