package ru.pelrorex.modules.storage.model.match

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * The user's answer ([result]) to a voted event of a match chat, and when it was given.
 */
@Table(database = SportsDatabase::class, name = "chat_event_user_votes")
class ChatEventUserVote(
    @PrimaryKey var eventId: Long = 0,
    @Column var matchId: Long = 0,
    @Column var result: Boolean = false,
    @Column var timestamp: Long = 0
) : BaseModel()
