/*
 * Runs the injected initialization tasks as coroutines in dependency order and tracks a state for
 * each task and for the whole run. run() resets any earlier states and marks the run in progress.
 * It then starts every task whose dependencies are finished, and each finished task triggers
 * another scan, so dependent tasks start as their prerequisites complete. Task states live in one
 * mutable map keyed by task class, and every change also emits that class on a shared flow that
 * observers filter.
 */
package ru.pelrorex.modules.core.initialization

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

internal class NewInitializationManager @Inject constructor(
    private val tasks: Set<@JvmSuppressWildcards InitializationTask<*>>
) {

    /**
     * Keyed by the task's runtime class. The !! lookups elsewhere rely on resetState, called from
     * init, having added an entry for every injected task.
     */
    val taskStates: MutableMap<Class<out InitializationTask<*>>, InitializationState<*>> =
        mutableMapOf()

    /**
     * The unbounded buffer means tryEmit never fails for a slow collector. There is no replay, so
     * updates emitted while nobody collects are not delivered.
     */
    private val _tasksStateUpdates = MutableSharedFlow<Class<out InitializationTask<*>>>(
        extraBufferCapacity = Int.MAX_VALUE
    )
    val tasksStateUpdates: SharedFlow<Class<out InitializationTask<*>>>
        get() = _tasksStateUpdates.asSharedFlow()

    private val _state = MutableStateFlow<InitializationState<*>>(
        value = InitializationState.NotStarted
    )
    val state: StateFlow<InitializationState<*>>
        get() = _state

    init {
        resetState()
    }

    suspend fun run() {
        // Only a run that is in progress is rejected. A finished run may be started again after
        // the reset below.
        if (_state.value == InitializationState.InProgress) {
            throw IllegalStateException("Already started")
        }

        try {
            // coroutineScope returns only after every launched task has ended, including tasks
            // launched when others complete. If a task throws, the scope fails and the exception
            // reaches the Exception handler.
            coroutineScope {
                if (_state.value != InitializationState.NotStarted) {
                    resetState()
                }
                _state.value = InitializationState.InProgress
                startReadyTasks(this)
            }
            // Tasks whose dependencies never finish, for example two tasks that depend on each
            // other, are never started and end up here.
            if (taskStates.values.all { it.isFinished() }) {
                _state.value = InitializationState.Success(Unit)
            } else {
                throw IllegalStateException("Not all tasks finished. Check tasks' dependencies")
            }
        } catch (e: CancellationException) {
            _state.value = InitializationState.Skipped
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            _state.value = InitializationState.Error(throwable = e)
        }
    }

    private fun resetState() {
        for (task in tasks) {
            setTaskState(task, InitializationState.NotStarted)
        }
        _state.value = InitializationState.NotStarted
    }

    fun isFinished(): Boolean = _state.value.isFinished()

    private fun startReadyTasks(coroutineScope: CoroutineScope) {
        for (task in tasks) {
            // Tasks in InProgress are skipped, so repeated scans do not relaunch them. A task in
            // Error is treated as startable again.
            if ((getTaskState(task) == InitializationState.NotStarted ||
                        getTaskState(task) is InitializationState.Error) &&
                areAllDependenciesFinished(task)
            ) {
                startTask(coroutineScope, task)
            }
        }
    }

    private fun areAllDependenciesFinished(task: InitializationTask<*>): Boolean {
        // A dependency class that is not among the injected tasks throws here, and run records
        // that exception as Error.
        return task.dependencies.all { type ->
            taskStates[type]?.isFinished()
                ?: throw IllegalStateException("Couldn't find $type task")
        }
    }

    private fun startTask(
        coroutineScope: CoroutineScope,
        task: InitializationTask<*>
    ) {
        setTaskState(task, InitializationState.InProgress)

        coroutineScope.launch {
            try {
                val result = task.execute(dependenciesResult = getDependenciesStates(task))
                // A null result is recorded as Skipped rather than Success.
                val initializationState = if (result == null) {
                    InitializationState.Skipped
                } else {
                    InitializationState.Success(result)
                }
                // If the run was cancelled while the task executed, its late result is not
                // recorded.
                ensureActive()

                setTaskState(task, state = initializationState)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                setTaskState(task, InitializationState.Error(throwable = e))
                // Rethrowing fails the enclosing scope, which cancels sibling tasks.
                throw e
            }
            if (isActive) {
                // Each completion rescans every task, and this is how dependent tasks get started.
                startReadyTasks(coroutineScope)
            }
        }
    }

    /**
     * Get current states of task's dependencies. Could be treated as task run result.
     */
    private fun getDependenciesStates(task: InitializationTask<*>): Map<Class<out InitializationTask<*>>, InitializationState<*>> {
        if (task.dependencies.isEmpty()) return emptyMap()

        // Each dependency entry already exists, because areAllDependenciesFinished checked it
        // before the task started.
        return task.dependencies.associateWith { type ->
            taskStates[type]!!
        }
    }

    private fun setTaskState(task: InitializationTask<*>, state: InitializationState<*>) {
        taskStates[task::class.java] = state
        _tasksStateUpdates.tryEmit(value = task::class.java)
    }

    /**
     * Emits only changes made after collection starts. It reads the map when the update arrives,
     * so the value may be newer than the change that triggered it.
     */
    fun observeTaskState(task: Class<out InitializationTask<*>>): Flow<InitializationState<*>> =
        tasksStateUpdates.filter { it == task }.map { taskStates[it]!! }

    private fun getTaskState(task: InitializationTask<*>): InitializationState<*> =
        taskStates[task::class.java]!!
}
