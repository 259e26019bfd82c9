/*
 * Turns AdidasApi responses into UI items through RxJava Singles that subscribe on the io
 * scheduler and deliver on the Android main thread. getEventsAndBlog requests events, converts
 * them, then requests blog posts and joins both lists under two header items into one AdidasData;
 * each event item is passed to calendarManager.verifyEvent before it is kept.
 */
package ru.pelrorex.adidas.repositories

import javax.inject.Inject

import ru.pelrorex.adidas.api.AdidasApi
import ru.pelrorex.adidas.api.model.AdidasBlogPost
import ru.pelrorex.adidas.api.model.AdidasCreative
import ru.pelrorex.adidas.api.model.AdidasEvent
import ru.pelrorex.adidas.entities.AdidasData
import ru.pelrorex.adidas.ui.items.AdidasEventItem
import ru.pelrorex.adidas.ui.items.AdidasHeaderItem
import ru.pelrorex.adidas.ui.items.AdidasPostItem
import ru.pelrorex.modules.core.calendar.CalendarManager

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AdidasRepository @Inject constructor(private val api: AdidasApi, private val calendarManager: CalendarManager) {

    fun getCreatives() = api.getCreatives()
            .subscribeOn(Schedulers.io())
            .map { it.chooseOne() }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Shuffling and then taking the first element gives each creative an equal chance; an empty
     * list makes [0] throw IndexOutOfBoundsException.
     */
    private fun List<AdidasCreative>.chooseOne() = this.shuffled().take(1)[0]

    fun getEventsAndBlog(): Single<AdidasData> = api.getEvents()
            .subscribeOn(Schedulers.io())
            .map { it.buildEventItems() }
            .flatMap { events ->
                api.getBlogposts()
                        .map { it.buildBlogpostItems() }
                        .map { events.mergeItems(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())

    private fun List<AdidasEvent>.buildEventItems(): List<AdidasEventItem> {
        val events: MutableList<AdidasEventItem> = mutableListOf()
        for (event in this) {
            val item = AdidasEventItem(event.id.toLong(), event.date, event.title, event.subtitle, event.registration, event.registrationUrl, event.startDate, event.endDate)
            calendarManager.verifyEvent(item)
            events.add(item)
        }

        return events
    }

    private fun List<AdidasBlogPost>.buildBlogpostItems(): List<AdidasPostItem> = this.map {
        AdidasPostItem(it.postId.toLong(), it.imageUrl, it.title, it.subtitle)
    }

    // Header titles are string resource ids
    private fun List<AdidasEventItem>.mergeItems(posts: List<AdidasPostItem>): AdidasData = AdidasData(AdidasHeaderItem(2131886158), this, AdidasHeaderItem(2131886154), posts)
}
