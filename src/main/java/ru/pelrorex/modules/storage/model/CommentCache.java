/*
 * Holds one cached comment as a DBFlow row: author name, avatar and score, the text, posting time,
 * a vote flag, and a copy of the parent comment it answers. Lombok generates getters, a setter for
 * rate only, toString, and equality on key and id alone, so the auto-increment orderId never
 * affects equality.
 */
package ru.pelrorex.modules.storage.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Comparator;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import ru.pelrorex.modules.utils.CompareUtils;

@Getter
@ToString
@Table(database = DbHelper.AppDatabase.class)
@EqualsAndHashCode(of = {"key", "id"}, callSuper = false)
public class CommentCache extends BaseModel {

    // Passes rhs before lhs, which reverses the order CompareUtils.compare gives on postedTime.
    public static final Comparator<CommentCache> COMPARATOR = (lhs, rhs) -> CompareUtils.compare(rhs.getPostedTime(), lhs.getPostedTime());

    @PrimaryKey(autoincrement = true)
    long orderId;

    @Column
    String key;

    @Column
    long insertionTimestamp;

    @Column
    long id;

    @Column
    @Setter
    int rate;

    @Column
    long userId;

    @Column
    long objectId;

    @Column
    String userName;

    @Column
    String userAvatar;

    @Column
    int userBalls;

    @Column
    String content;

    @Column
    long postedTime;

    @Column
    boolean canVote;

    @Column
    long parentId;

    @Column
    long parentUserId;

    @Column
    String parentContent;

    @Column
    String parentUserName;

}
