/*
 * An empty interface that only gives implementing classes a shared type to declare.
 */
package ru.pelrorex.modules.core.tasks.update;

public interface UpdateRunnable {
}
