/*
 * Builds the analytics screen name for adding a comment by picking a path template from the
 * DocType and filling in the entity id, so NEWS with id 42 gives news/42/add_comment.
 */
package ru.pelrorex.modules.comments.analytics;

import ru.pelrorex.modules.core.api.params.DocType;

public final class Screens {

    private static String withId(String template, long entityId) {
        return String.format(template, entityId);
    }

    public static String getNewCommentScreen(DocType docType, long entityId) {
        String template;
        switch (docType) {
            case NEWS:
                template = "news/%d/add_comment";
                break;
            case MATERIAL:
                template = "article/%d/add_comment";
                break;
            case BLOG_POST:
                template = "blog_post/%d/add_comment";
                break;
            case PHOTO:
            // PHOTO and PHOTOGALLERY share one template, so both report the same screen name.
            case PHOTOGALLERY:
                template = "photo/%d/add_comment";
                break;
            case STATUS:
                template = "status/%d/add_comment";
                break;
            // Any other DocType has no screen, and the caller gets null instead of a path.
            default:
                return null;
        }

        return withId(template, entityId);
    }
}
