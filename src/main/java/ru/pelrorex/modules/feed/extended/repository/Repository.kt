/*
 * Marker interface with no members.
 */
package ru.pelrorex.modules.feed.extended.repository

interface Repository
