/*
 * Supplies the IErrorItemsBuilder made by the companion module method. The factory takes no
 * inputs, so create always returns one shared factory, while each get calls the module method
 * again.
 */
package ru.pelrorex.modules.comments.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.ui.util.IErrorItemsBuilder;

public final class CommentsModule_Companion_ProvideErrorItemBuilderFactory implements Factory<IErrorItemsBuilder> {
  @Override
  public IErrorItemsBuilder get() {
    return provideErrorItemBuilder();
  }

  public static CommentsModule_Companion_ProvideErrorItemBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IErrorItemsBuilder provideErrorItemBuilder() {
    return Preconditions.checkNotNullFromProvides(CommentsModule.Companion.provideErrorItemBuilder());
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE, using
   * class initialization for one-time lazy setup.
   */
  private static final class InstanceHolder {
    private static final CommentsModule_Companion_ProvideErrorItemBuilderFactory INSTANCE = new CommentsModule_Companion_ProvideErrorItemBuilderFactory();
  }
}
