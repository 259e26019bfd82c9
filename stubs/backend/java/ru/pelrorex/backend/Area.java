/*
 * Backend stand-in (stubs/backend): one area of the site API (users, core, feed, ...). Each area is one
 * class that registers its REST paths and GraphQL operations; Areas lists them all.
 */
package ru.pelrorex.backend;

public interface Area {
    void register(Backend backend, Routes routes);
}
