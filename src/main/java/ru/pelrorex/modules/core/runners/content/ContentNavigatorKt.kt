@file:JvmName("ContentNavigatorKt")

package ru.pelrorex.modules.core.runners.content

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.ui.items.Item

/**
 * Если адаптер ничего не знает о своем источнике данных - используем пустые параметры
 */
fun ContentNavigator.open(
        content: Item,
        dataSourceClass: Class<out DataSource<EmptySourceParams, *>>,
        router: IRouter,
): Boolean = open(router = router, content = content, dataSourceClass = dataSourceClass, sourceParams = EmptySourceParams)
