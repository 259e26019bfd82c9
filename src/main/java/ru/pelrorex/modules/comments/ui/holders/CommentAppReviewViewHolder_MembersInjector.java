/*
 * Sets the two injected fields of CommentAppReviewViewHolder, the application config and the
 * app-review manager, by direct assignment. injectMembers does nothing itself. Callers use the
 * static method for each field, which writes the holder's field directly, so those fields must
 * stay visible to this package.
 */
package ru.pelrorex.modules.comments.ui.holders;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class CommentAppReviewViewHolder_MembersInjector implements MembersInjector<CommentAppReviewViewHolder> {
  @Override
  public void injectMembers(CommentAppReviewViewHolder instance) {
    // Members are injected through the static methods below.
  }

  public static void injectConfig(CommentAppReviewViewHolder instance,
      ApplicationConfig config) {
    instance.config = config;
  }

  public static void injectAppReviewManager(CommentAppReviewViewHolder instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }
}
