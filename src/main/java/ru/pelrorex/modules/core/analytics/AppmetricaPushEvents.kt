package ru.pelrorex.modules.core.analytics

object AppmetricaPushEvents {

    fun Receive(applink: String) = createEvent("get", applink)

    @JvmStatic
    fun Open(applink: String) = createEvent("open", applink)

    private fun createEvent(event: String, applink: String): SimpleEvent {
        return SimpleEvent("push_appmetrica/$event", removeScheme(applink), null)
    }

    /**
     * A link without "://" is returned whole.
     */
    private fun removeScheme(applink: String) = applink.substringAfter("://")

}
