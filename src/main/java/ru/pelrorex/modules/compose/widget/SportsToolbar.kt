/*
 * Builds the app's themed Material top app bar in two overloads. The ImageVector overload wraps
 * the icon and click callback in an IconButton and passes it to the slot overload. The slot
 * overload sets the title, theme colors and elevation from a dimension resource. It also sets full
 * content alpha for the action slot.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import ru.pelrorex.modules.compose.R
import ru.pelrorex.modules.compose.theme.SportsTheme

@Composable
fun SportsToolbar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector,
    onNavigationIconClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Delegating here keeps colors, elevation and action alpha defined only in the slot overload.
    SportsToolbar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationIconClick) {
                // A null contentDescription leaves the navigation button without an accessibility
                // label.
                Icon(
                    imageVector = navigationIcon,
                    contentDescription = null
                )
            }
        },
        actions = actions
    )
}

@Composable
fun SportsToolbar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable (() -> Unit))? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                actions()
            }
        },
        backgroundColor = SportsTheme.colors.primary,
        contentColor = SportsTheme.colors.onPrimary,
        elevation = dimensionResource(R.dimen.toolbar_elevation)
    )
}
