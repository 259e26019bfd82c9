/*
 * Базовый экран: загружает MVP игроков матча и показывает их в RecyclerView, а состояния загрузки,
 * ошибки и пустого списка отдаёт ZeroDataDelegate. onCreate читает матч, его id, режим и категорию
 * из extras и подключает адаптер; onStart запускает загрузку, пока она не пройдёт успешно.
 * loadPlayers выполняет задачу в lifecycleScope, даёт делегату обработать ошибку и передаёт
 * непустой массив в onPlayersLoaded наследника. Наследники собирают Intent через buildIntent,
 * чтобы ключи extras совпадали с теми, что читаются здесь. Повтор из пустого экрана снова вызывает
 * loadPlayers через zeroCallback.
 */
package ru.pelrorex.modules.match.legacy.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ActivityMvpBinding
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer
import ru.pelrorex.modules.match.legacy.db.FactManager
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.tasks.MvpAllPlayersTask
import ru.pelrorex.modules.match.legacy.ui.adapters.MvpAdapter
import ru.pelrorex.modules.match.legacy.ui.delegates.ZeroDataDelegate
import ru.pelrorex.modules.match.legacy.util.MvpEventManager

/**
 * Базовая Activity для вывода списка MVP игроков
 */
abstract class MvpActivityBase : ToolbarActivity(R.layout.activity_mvp), MvpAdapter.Callback {

    protected val binding by viewBinding(ActivityMvpBinding::bind)

    /**
     * Заполняются в inject() и должны быть готовы к onCreate, который использует factManager и
     * imageLoader.
     */
    @Inject lateinit var factManager: FactManager
    @Inject lateinit var mvpEventManager: MvpEventManager
    @Inject lateinit var imageLoader: ImageLoader
    /**
     * Provider отдаёт задачу при каждом вызове get(), то есть на каждую загрузку.
     */
    @Inject lateinit var playersTasks: Provider<MvpAllPlayersTask>

    var match: String? = null
        private set
    var matchId: Long = 0
        private set
    protected lateinit var adapter: MvpAdapter
    var isBestMode: Boolean = false
        private set
    var categoryId: Long = 0L
        private set
    private lateinit var zeroDataDelegate: ZeroDataDelegate
    /**
     * Ставится только после результата, который handleError не остановил, поэтому до этого каждый
     * onStart повторяет загрузку.
     */
    private var isDataLoaded: Boolean = false
    private var useCache: Boolean = false
    /**
     * Повтор, запущенный из пустого экрана или экрана ошибки, снова вызывает загрузку.
     */
    private val zeroCallback = ZeroDataDelegate.Callback { loadPlayers() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        match = intent.getStringExtra(EXTRA_MATCH)
        // -1, если extra нет; значение передаётся задаче без проверки.
        matchId = intent.getLongExtra(EXTRA_MATCH_ID, -1)
        isBestMode = intent.getBooleanExtra(EXTRA_BEST_MODE, false)
        // Без extra используется категория футбола.
        categoryId = intent.getLongExtra(EXTRA_CATEGORY_ID, Categories.FOOTBALL.id)
        zeroDataDelegate = ZeroDataDelegate(factManager).apply {
            setCallback(zeroCallback)
        }

        setTitle(if (isBestMode) R.string.best_player else R.string.worse_player)

        binding.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(this@MvpActivityBase)
            adapter = MvpAdapter(this@MvpActivityBase, imageLoader)
            recyclerView.adapter = adapter

            zeroDataDelegate.onViewCreated(content)
        }

        useCache = savedInstanceState != null
    }

    override fun onStart() {
        super.onStart()
        if (!isDataLoaded) {
            zeroDataDelegate.showProgress()
            loadPlayers()
        }
    }

    override fun onDestroy() {
        // Колбэк обнуляется, чтобы делегат больше не держал лямбду этой Activity.
        zeroDataDelegate.run { onDestroyView(); setCallback(null) }
        super.onDestroy()
    }

    protected abstract fun onPlayersLoaded(players: Array<MvpPlayer>)

    private fun loadPlayers() {
        // Корутина привязана к жизненному циклу и отменяется при уничтожении Activity.
        lifecycleScope.launch {
            val result = playersTasks.get().execute(matchId)
            zeroDataDelegate.hideProgress()
            // Если handleError возвращает true, выходим; isDataLoaded остаётся false, и следующий
            // onStart повторит загрузку.
            if (zeroDataDelegate.handleError(result.isFailure)) return@launch

            isDataLoaded = true
            val players = result.getOrThrow()
            // Массив может быть null или пустым: делегат получает флаг наличия данных, а
            // onPlayersLoaded вызывается только для непустого массива.
            zeroDataDelegate.updateZeroView(players != null && players.isNotEmpty())
            if (!players.isNullOrEmpty()) {
                onPlayersLoaded(players)
            }
        }
    }

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    companion object {
        // параметры стартовой Activity
        private const val EXTRA_MATCH = "extra_match"
        private const val EXTRA_MATCH_ID = "extra_match_id"
        private const val EXTRA_BEST_MODE = "extra_best_mode"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"

        /**
         * JvmStatic и protected, чтобы companion наследника мог вызвать метод; ключи совпадают с
         * теми, что читает onCreate.
         */
        @JvmStatic
        protected fun buildIntent(
            ctx: Context,
            cls: Class<*>,
            match: String?,
            matchId: Long,
            isBestMode: Boolean,
            categoryId: Long,
        ): Intent {
            return Intent(ctx, cls)
                .putExtra(EXTRA_MATCH, match)
                .putExtra(EXTRA_MATCH_ID, matchId)
                .putExtra(EXTRA_BEST_MODE, isBestMode)
                .putExtra(EXTRA_CATEGORY_ID, categoryId)
        }
    }
}
