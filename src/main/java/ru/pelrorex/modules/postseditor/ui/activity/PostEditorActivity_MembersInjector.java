/*
 * Sets the cookieManager and navigator fields of a PostEditorActivity directly. The two static
 * methods are independent of each other and assign whatever value is passed, including null.
 */
package ru.pelrorex.modules.postseditor.ui.activity;

import dagger.MembersInjector;

import java.net.CookieManager;

import ru.pelrorex.modules.postseditor.other.PostEditorNavigator;

public final class PostEditorActivity_MembersInjector implements MembersInjector<PostEditorActivity> {
  public static void injectCookieManager(PostEditorActivity instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectNavigator(PostEditorActivity instance, PostEditorNavigator navigator) {
    instance.navigator = navigator;
  }
}
