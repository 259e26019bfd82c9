package ru.pelrorex.modules.feed.ui.fragments

// Suspending wrapper that hands each emitted controller to a plain block
class ControllerBlockLambda(
    private val block: Function1<*, Unit>
) : suspend (Any?) -> Unit {
    /**
     * The cast is unchecked, so a controller of the wrong type fails inside the block.
     */
    override suspend fun invoke(controller: Any?) {
        (block as Function1<Any?, Unit>).invoke(controller)
    }
}
