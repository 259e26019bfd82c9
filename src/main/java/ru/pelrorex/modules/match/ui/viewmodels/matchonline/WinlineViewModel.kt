/*
 * Loads the Winline betting block for a match from two sources at once: a list of bookmaker
 * coefficients and a document of app links. Each source is turned into a partial WinlineBlockItem.
 * The merge copies the non-null fields of both into one item, which is posted to item once both
 * sources have finished or failed. Each call to loadWinline cancels the previous load, and
 * WinlineAction and WinlineActionType only hold event values.
 */
package ru.pelrorex.modules.match.ui.viewmodels.matchonline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository
import ru.pelrorex.modules.match.repository.WinlineDocumentRepository
import ru.pelrorex.modules.match.ui.items.WinlineBlockItem
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem
import timber.log.Timber
import java.util.NoSuchElementException
import javax.inject.Inject

class WinlineViewModel @Inject constructor(
    private val winlineDocumentRepository: WinlineDocumentRepository,
    private val coefsRepository: BookmakerCoefsRepository
) : ViewModel() {

    /**
     * Holds the running load so the next call to loadWinline can cancel it.
     */
    private var disposable: Disposable? = null
    private val _item = MutableLiveData<WinlineBlockItem>()
    val item: LiveData<WinlineBlockItem> get() = _item

    /**
     * Загружает данные по блоку ставок
     * @param matchId - Id матча, по нему идет проверка
     * нужно ли показывать кнопку ПРИНЕСЕННЫЕ ПОБЕДОЙ
     */
    fun loadWinline(matchId: Long, withBet: Boolean) {
        // A disposed chain never reaches doOnTerminate, so only the latest call posts an item.
        disposable?.dispose()
        // A fresh item for each call keeps fields from an earlier match from carrying over.
        val item = WinlineBlockItem()
        // mergeDelayError lets one source still deliver when the other fails; for example, with no
        // coefs but a listed match, the posted item has provided and win set and coefs null.
        disposable = Observable.mergeDelayError(
            loadCoefs(matchId).toObservable(),
            loadDocument(matchId, withBet).toObservable()
        )
            .doOnNext { block ->
                if (block.coefs != null) item.coefs = block.coefs
                // Only non-null fields are copied, so one source never clears what the other set.
                if (block.provided != null) item.provided = block.provided
                if (block.bet != null) item.bet = block.bet
                if (block.win != null) item.win = block.win
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { _item.postValue(item) }
            .subscribe({
            }, {
                // Errors are only logged, because doOnTerminate has already posted whatever was
                // gathered.
                Timber.d(it)
            })
    }

    /**
     * Keeps only the BookmakerItem entries whose id is 3 and turns the first of them into an item
     * that holds just coefs.
     */
    private fun loadCoefs(matchId: Long): Single<WinlineBlockItem> {
        return coefsRepository.getCoefs(matchId)
            .flatMap { list ->
                val winlineLinks = list
                    .asSequence()
                    .filterIsInstance<BookmakerItem>()
                    .filter { i ->
                        i.id == 3L
                    }
                    .toList()
                if (winlineLinks.isNotEmpty()) {
                    val winlineLink = winlineLinks.first()
                    val blockItem = WinlineBlockItem()
                    blockItem.coefs = WinlineBlockItem.CoefsData(winlineLink.url, winlineLink.homeTeamCoef,
                        winlineLink.drawCoef, winlineLink.guestteamCoef)
                    Single.just(blockItem)
                } else {
                    // An empty match becomes an error; in the merge it is delayed until the
                    // document has loaded, so the document's fields are kept.
                    Single.error(NoSuchElementException("List of winline coefs is empty"))
                }
            }
    }

    private fun loadDocument(matchId: Long, withBet: Boolean): Single<WinlineBlockItem> {
        return winlineDocumentRepository.getDocument()
            .flatMap { data ->
                val winlineApps = data.winlineapps
                val blockItem = WinlineBlockItem()
                blockItem.provided =
                    WinlineBlockItem.WinlineBlockData(winlineApps.linkOdds, winlineApps.titleOdds, winlineApps.imageOdds)
                // если матч входит в доступый список то разрешаем поставку
                if (winlineApps.matches.contains(matchId.toString())) {
                    // The match id is compared as a decimal string, so 42 matches only the entry
                    // "42".
                    blockItem.win =
                        WinlineBlockItem.WinlineBlockData(winlineApps.linkX5Button, winlineApps.titleX5Button, winlineApps.imageX5Button)
                }
                if (withBet) {
                    // Only the url is passed here, so name and image take their default values.
                    blockItem.bet = WinlineBlockItem.WinlineBlockData(winlineApps.watchAndBet)
                }
                Single.just(blockItem)
            }
    }

    /**
     * Возможные события которые можно присылать аналитике
     * @param event - название события
     * @param type - тип события
     */
    class WinlineAction(
        val event: String,
        val type: WinlineActionType = WinlineActionType.CLICK
    )

    /**
     * Each constant carries a lowercase string, such as "team1" for TEAM_1.
     */
    enum class WinlineActionType(val value: String) {
        TEAM_1("team1"),
        DRAW("draw"),
        TEAM_2("team2"),
        CLICK("click"),
        VIEW("view")
    }

    companion object

}
