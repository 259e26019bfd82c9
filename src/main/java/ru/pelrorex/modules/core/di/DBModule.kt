package ru.pelrorex.modules.core.di

import dagger.Module
import dagger.Provides

import ru.pelrorex.modules.storage.dao.CategoriesDao
import ru.pelrorex.modules.storage.dao.FavoriteMatchesDao
import ru.pelrorex.modules.storage.dao.FavoriteTagsDao
import ru.pelrorex.modules.storage.dao.FavoritesDao

/**
 * The database access objects of the app's SQLite database (SportsDatabase) that the managers of
 * sports and favourites work through.
 */
@Module
object DBModule {

    @Provides
    fun provideCategoriesDao(): CategoriesDao = CategoriesDao()

    @Provides
    fun provideFavoriteTagsDao(): FavoriteTagsDao = FavoriteTagsDao()

    @Provides
    fun provideFavoriteMatchesDao(): FavoriteMatchesDao = FavoriteMatchesDao()

    @Provides
    fun provideFavoritesDao(): FavoritesDao = FavoritesDao()
}
