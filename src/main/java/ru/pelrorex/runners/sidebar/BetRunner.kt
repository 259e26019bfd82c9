/*
 * Opens a fixed web address through the router's startActivity with an ACTION_VIEW intent, so the
 * system picks the app that handles it; the params bundle is not read.
 */
package ru.pelrorex.runners.sidebar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner

internal class BetRunner : IRunner {

    override fun run(router: IRouter?, params: Bundle?) {
        // With a null router the safe call skips the launch, so nothing happens.
        router?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://bets.example/freebet1000/?utm_source=app.example&utm_medium=basketball&utm_content=app&utm_campaign=app3")))
    }

    companion object
}
