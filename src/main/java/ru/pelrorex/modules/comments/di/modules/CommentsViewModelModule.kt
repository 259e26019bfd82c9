package ru.pelrorex.modules.comments.di.modules

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

/**
 * An empty module that declares no bindings.
 */
@Module
@StabilityInferred(parameters = 1)
abstract class CommentsViewModelModule
