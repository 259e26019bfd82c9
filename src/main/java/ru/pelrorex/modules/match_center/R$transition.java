package ru.pelrorex.modules.match_center;

// Aapt-generated transition constants.
public final class R$transition {
    /**
     * No transition resources are declared; the class exists only so the name resolves.
     */
    private R$transition() {
    }
}
