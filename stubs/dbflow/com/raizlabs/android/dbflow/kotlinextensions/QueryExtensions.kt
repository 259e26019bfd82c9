// Replacement for DBFlow 4's Kotlin query extensions (com.raizlabs.android.dbflow.kotlinextensions),
// written from the project's callers: infix forms of the query builder and the column operators.
@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package com.raizlabs.android.dbflow.kotlinextensions

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.Join
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.IProperty
import com.raizlabs.android.dbflow.sql.language.property.Property
import kotlin.reflect.KClass

/** SELECT * */
val select: Select
    get() = SQLite.select()

fun select(vararg property: IProperty<*>): Select = SQLite.select(*property)

infix fun <T : Any> Select.from(modelClass: KClass<T>): From<T> = from(modelClass.java)

inline fun <reified T : Any> Select.from(): From<T> = from(T::class.java)

inline fun <reified T : Any> Delete.from(): From<T> = from(T::class.java)

fun <T : Any> delete(modelClass: KClass<T>): From<T> = SQLite.delete(modelClass.java)

@JvmName("deleteFrom")
fun <T : Any> KClass<T>.delete(): From<T> = SQLite.delete(java)

infix fun <T : Any> From<T>.where(sqlOperator: SQLOperator): Where<T> = where(sqlOperator)

infix fun <T : Any> From<T>.limit(limit: Int): Where<T> = limit(limit)

infix fun <T : Any> Where<T>.limit(limit: Int): Where<T> = limit(limit)

infix fun <J : Any, T : Any> From<T>.innerJoin(joinTable: KClass<J>): Join<J, T> = innerJoin(joinTable.java)

infix fun <J : Any, T : Any> Join<J, T>.on(sqlOperator: SQLOperator): From<T> = on(sqlOperator)

fun <T : Any> BaseModelQueriable<T>.queryList(): List<T> = queryList()

fun <T : Any> BaseModelQueriable<T>.querySingle(): T? = querySingle()

infix fun <T> Property<T>.eq(value: T?): Operator<T> = eq(value)

infix fun <T> Property<T>.eq(property: IProperty<*>): Operator<T> = eq(property)

infix fun <T> Property<T>.`in`(values: Collection<T>): Operator<T> = `in`(values)

infix fun <T> Property<T>.notIn(values: Collection<T>): Operator<T> = notIn(values)

infix fun <T> Property<T>.greaterThan(value: T): Operator<T> = greaterThan(value)

infix fun <T> Property<T>.greaterThanOrEq(value: T): Operator<T> = greaterThanOrEq(value)
