/*
 * Converts cached comment rows from storage into API Comment objects, copying user, content, time,
 * rating and permission fields one at a time. The list overload passes the single-row overload to
 * CollectionUtils.convert for the elements. A row with a non-zero parent ID also gets a
 * ParentComment built from the cached parent fields.
 */
package ru.pelrorex.modules.comments.db;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.comments.api.model.Comment;
import ru.pelrorex.modules.comments.api.model.ParentComment;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.storage.model.feed.CommentCache;

public class CommentCacheMapper {

    @Inject
    CommentCacheMapper() {
    }

    @NonNull
    public List<Comment> map(@NonNull List<CommentCache> cache) {
        return CollectionUtils.convert(cache, this::map);
    }

    @NonNull
    public Comment map(@NonNull CommentCache cache) {
        var comment = new Comment();

        // The cached id is cast to int, so values outside the int range do not keep their value.
        comment.setId((int) cache.getId());
        comment.setUserId(cache.getUserId());
        comment.setObjectId(cache.getObjectId());
        comment.setUserName(cache.getUserName());
        comment.setUserAvatar(cache.getUserAvatar());
        comment.setUserBalls(cache.getUserBalls());
        comment.setContent(cache.getContent());
        comment.setPostedTime(cache.getPostedTime());
        comment.setRateTotal(cache.getRate());
        comment.setRatePlus(cache.getRatePlus());
        comment.setRateMinus(cache.getRateMinus());
        comment.setCanVote(cache.isCanVote());
        comment.setLinksEnabled(cache.isLinksEnabled());

        // Zero means no parent. A parentId of 0 leaves parentComment unset, while a parentId of 42
        // attaches a parent with id 42 and the cached parent content and name.
        if (cache.getParentId() != 0) {
            var parentComment = new ParentComment();
            parentComment.setId(cache.getParentId());
            parentComment.setUserId(cache.getUserId());
            parentComment.setContent(cache.getParentContent());
            parentComment.setUserName(cache.getParentUserName());
            comment.setParentComment(parentComment);
        }

        return comment;
    }

}
