package ru.pelrorex.modules.core.initialization

/**
 * One step of the app start, run by [InitializationManager] once every task of [dependencies] has
 * finished. [execute] gets the params handed to the run (null when none) and the states of its
 * dependencies; a null result marks the task skipped.
 */
abstract class InitializationTask<Params : Any, T> {

    abstract val dependencies: List<Class<out InitializationTask<*, *>>>

    abstract suspend fun execute(
        params: Params?,
        dependResults: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ): T?
}

/** Success and Skipped are the finished states. */
val InitializationState<*>.isFinished: Boolean
    @JvmName("isStateFinished") get() = isFinished(this)

fun isFinished(state: InitializationState<*>): Boolean =
    state is InitializationState.Success<*> || state == InitializationState.Skipped

/** Pairs a task with the params of this run. */
fun <Params : Any> by(
    task: Class<out InitializationTask<Params, *>>,
    params: Params
): InitializationManager.TaskParamsPair<Params> = InitializationManager.TaskParamsPair(task, params)
