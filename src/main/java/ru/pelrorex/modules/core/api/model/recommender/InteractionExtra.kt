/*
 * An open base for interaction extras that has no fields of its own.
 */
package ru.pelrorex.modules.core.api.model.recommender

open class InteractionExtra
