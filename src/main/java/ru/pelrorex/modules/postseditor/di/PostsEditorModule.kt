/*
 * Dagger module that wires the post editor into the app's shared extension points. It binds the
 * navigator implementation and adds the new-post runner factory and the onboarding sidebar adapter
 * factory to string-keyed maps. It also adds the app-link processor to a set, so other modules can
 * look these up without depending on this one.
 */
package ru.pelrorex.modules.postseditor.di

import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import dagger.multibindings.IntoMap
import dagger.Binds
import dagger.Module

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.postseditor.applinks.PostEditorAppLinkProcessor
import ru.pelrorex.modules.postseditor.navigator.PostEditorNavigatorImpl
import ru.pelrorex.modules.postseditor.sidebar.NewPostRunner
import ru.pelrorex.modules.postseditor.sidebar.PostEditorOnboardingSidebarAdapter

@Module
interface PostsEditorModule {

    /**
     * Any request for the core PostEditorNavigator gets PostEditorNavigatorImpl.
     */
    @Binds
    fun bindPostEditorNavigator(postEditorNavigator: PostEditorNavigatorImpl): PostEditorNavigator

    /**
     * @see NewPostRunner
     */
    @Binds
    @IntoMap
    @StringKey("new_post")
    fun provideNewPostRunnerFactory(newPostRunnerFactory: NewPostRunner.Factory): ISidebarRunnerFactory

    /**
     * @see PostEditorAppLinkProcessor
     */
    @Binds
    @IntoSet
    fun providePostEditorAppLinkProcessor(postEditorAppLinkProcessor: PostEditorAppLinkProcessor): AppLinkProcessor

    /**
     * The key "post_editor_onboarding" must match the sidebar item config type for this adapter to
     * be chosen.
     */
    @Binds
    @IntoMap
    @StringKey("post_editor_onboarding")
    fun providePostEditorOnboardingSidebarAdapterFactory(
        factory: PostEditorOnboardingSidebarAdapter.Factory
    ): ISidebarItemAdapterFactory
}
