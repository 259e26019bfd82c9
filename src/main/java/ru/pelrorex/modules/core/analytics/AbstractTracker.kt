package ru.pelrorex.modules.core.analytics

/**
 * Declares nothing; the type parameter E is not used in this body.
 */
abstract class AbstractTracker<E> {

}
