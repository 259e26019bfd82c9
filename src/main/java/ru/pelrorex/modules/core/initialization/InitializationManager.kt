/*
 * Runs a set of injected tasks as coroutines, starting each task once all its dependencies are
 * finished, and tracks a state for each task and for the whole run. run resets old states if
 * needed, marks the run InProgress and calls startReadyTasks inside a coroutineScope. Each
 * finished task records its state and calls startReadyTasks again, so tasks start in waves until
 * no more can start. The shared taskStates map is keyed by task class, and every change to it
 * emits that class on tasksStateUpdates. After the scope completes, the run succeeds only if
 * isFinished accepts every task state.
 */
package ru.pelrorex.modules.core.initialization

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class InitializationManager @Inject constructor(
    private val tasks: Set<@JvmSuppressWildcards InitializationTask<*, *>>
) {

    /**
     * Tasks of the same class share one entry; ordering by class name keeps iteration order
     * stable.
     */
    val taskStates = sortedMapOf<Class<out InitializationTask<*, *>>, InitializationState<*>>(
        compareBy<Class<out InitializationTask<*, *>>> { it.name }
    )

    /**
     * With no replay and an unbounded buffer, tryEmit in setTaskState never fails, and subscribers
     * see only updates made after they subscribe.
     */
    private val _tasksStateUpdates =
        MutableSharedFlow<Class<out InitializationTask<*, *>>>(0, Int.MAX_VALUE)
    val tasksStateUpdates: SharedFlow<Class<out InitializationTask<*, *>>>
        get() = _tasksStateUpdates.asSharedFlow()

    private val _state = MutableStateFlow<InitializationState<Unit>>(InitializationState.NotStarted)
    val state: StateFlow<InitializationState<Unit>>
        get() = _state

    init {
        // This fills taskStates with NotStarted for every task, so dependency lookups find entries
        // before the first run.
        resetState()
    }

    suspend fun run(vararg params: TaskParamsPair<*>) {
        // A rerun is allowed after Success, Error or Skipped; only a run that is still InProgress
        // is rejected.
        if (_state.value == InitializationState.InProgress) {
            throw IllegalStateException("Already started")
        }

        // startTask looks up params by exact runtime class; if a class appears twice, the last
        // pair wins.
        val paramsMap = params.associate { (it.task as Class<out InitializationTask<*, *>>) to it.params }

        try {
            // This returns only after every launched task, including those started by finishing
            // tasks, has completed.
            coroutineScope {
                if (_state.value != InitializationState.NotStarted) {
                    resetState()
                }

                _state.value = InitializationState.InProgress
                startReadyTasks(this, paramsMap)
            }
        } catch (e: CancellationException) {
            _state.value = InitializationState.Skipped
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            _state.value = InitializationState.Error(e)
            return
        }

        try {
            val finished = taskStates.values.all(::isFinished)
            // A task never starts if its dependencies never pass isFinished, for example in a
            // dependency cycle.
            if (!finished) {
                throw IllegalStateException("Not all tasks finished. Check tasks' dependencies")
            }

            _state.value = InitializationState.Success(Unit)
        } catch (e: CancellationException) {
            _state.value = InitializationState.Skipped
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            _state.value = InitializationState.Error(e)
        }
    }

    private fun resetState() {
        tasks.forEach { setTaskState(it, InitializationState.NotStarted) }
        _state.value = InitializationState.NotStarted
    }

    private fun startReadyTasks(scope: CoroutineScope, paramsMap: Map<Class<out InitializationTask<*, *>>, Any>) {
        tasks.forEach {
            // For example, if A depends on B, the first pass starts only B, and B's coroutine
            // calls this again so A starts.
            if ((getTaskState(it) == InitializationState.NotStarted || getTaskState(it) is InitializationState.Error) &&
                areAllDependenciesFinished(it)
            ) {
                startTask(scope, it, paramsMap)
            }
        }
    }

    private fun areAllDependenciesFinished(task: InitializationTask<*, *>) = task.dependencies
        .all { isFinished(taskStates[it] ?: throw IllegalStateException("Couldn't find $it task")) }

    private fun <Params: Any, T> startTask(
        scope: CoroutineScope,
        task: InitializationTask<Params, T>,
        paramsMap: Map<Class<out InitializationTask<*, *>>, Any>
    ) {
        // Setting InProgress before launch stops a concurrent rescan from starting the task twice.
        setTaskState(task, InitializationState.InProgress)

        scope.launch {
            try {
                // Params that are missing or of the wrong type arrive as null because of as?.
                val result = task.execute(paramsMap[task::class.java] as? Params, getDependenciesStates(task))
                // A null result is recorded as Skipped, not Success.
                val taskState = if (result != null) InitializationState.Success(result) else InitializationState.Skipped
                // If the scope was cancelled in the meantime, this throws before the result is
                // recorded.
                ensureActive()
                setTaskState(task, taskState)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                setTaskState(task, InitializationState.Error(e))
                // Rethrowing cancels the sibling tasks and fails the whole run.
                throw e
            }

            if (isActive) {
                startReadyTasks(scope, paramsMap)
            }
        }
    }

    private fun getDependenciesStates(
        task: InitializationTask<*, *>
    ): Map<Class<out InitializationTask<*, *>>, InitializationState<*>> {
        if (task.dependencies.isEmpty()) {
            return emptyMap()
        }
        // areAllDependenciesFinished has already thrown for any dependency without an entry.
        return task.dependencies.associateWith { taskStates[it]!! }
    }

    private fun <T> setTaskState(task: InitializationTask<*, T>, state: InitializationState<T>) {
        taskStates[task::class.java] = state
        _tasksStateUpdates.tryEmit(task::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getTaskState(task: InitializationTask<*, T>) = getTaskState(task::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> getTaskState(task: Class<out InitializationTask<*, T>>) = taskStates[task] as InitializationState<T>

    /**
     * Params ties the type of the params value to what the task class accepts.
     */
    class TaskParamsPair<Params: Any>(val task: Class<out InitializationTask<Params, *>>, val params: Params)

}
