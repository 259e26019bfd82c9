/*
 * Empty class that CategoriesManager passes to FlowManager.getDatabase to select the database.
 */
package ru.pelrorex.db;

public class SportsDatabase {

}
