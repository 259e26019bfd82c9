/*
 * Supplies PostEditorAppLinkProcessor instances to Dagger; every get call constructs a new
 * processor, since it takes no dependencies.
 */
package ru.pelrorex.modules.postseditor.applinks;

import dagger.internal.Factory;

public final class PostEditorAppLinkProcessor_Factory implements Factory<PostEditorAppLinkProcessor> {
  @Override
  public PostEditorAppLinkProcessor get() {
    return newInstance();
  }

  public static PostEditorAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostEditorAppLinkProcessor newInstance() {
    return new PostEditorAppLinkProcessor();
  }

  /**
   * Class initialisation creates INSTANCE lazily, once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final PostEditorAppLinkProcessor_Factory INSTANCE = new PostEditorAppLinkProcessor_Factory();
  }
}
