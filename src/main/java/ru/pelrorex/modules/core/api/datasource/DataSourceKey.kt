package ru.pelrorex.modules.core.api.datasource

import dagger.MapKey
import kotlin.reflect.KClass

/** Key of a source in DataSourceProvider's map: the class that a screen asks for. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class DataSourceKey(val value: KClass<out DataSource<*, *>>)
