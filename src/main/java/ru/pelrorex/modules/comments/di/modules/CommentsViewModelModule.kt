/*
 * Declares a Dagger module with no bindings, so including it adds nothing.
 */
package ru.pelrorex.modules.comments.di.modules

import dagger.Module

@Module
abstract class CommentsViewModelModule
