/*
 * Holds one menu id, menu_world_cup_countries_discovery, with type byte 0x0f.
 */
package ru.pelrorex.modules.world_cup;

public final class R$menu {
        public static final int menu_world_cup_countries_discovery = 0x7f0f001c;

        private R$menu() {
        }
    }
