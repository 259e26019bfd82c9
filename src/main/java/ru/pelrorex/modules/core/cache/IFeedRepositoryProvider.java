/*
 * Looks up a Repository by an integer repository type code.
 */
package ru.pelrorex.modules.core.cache;

public interface IFeedRepositoryProvider {
    Repository getRepo(int repoType);
}
