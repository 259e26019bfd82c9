// Stand-in for the Snowplow tracker's TrackerConfiguration: the tracker's app id and what it would
// track by itself.
package com.snowplowanalytics.snowplow.configuration

class TrackerConfiguration(val appId: String) {

    var base64encoding: Boolean = true
    var screenViewAutotracking: Boolean = true
    var lifecycleAutotracking: Boolean = false
    var diagnosticAutotracking: Boolean = false

    fun base64encoding(base64encoding: Boolean): TrackerConfiguration = apply { this.base64encoding = base64encoding }

    fun screenViewAutotracking(screenViewAutotracking: Boolean): TrackerConfiguration =
        apply { this.screenViewAutotracking = screenViewAutotracking }

    fun lifecycleAutotracking(lifecycleAutotracking: Boolean): TrackerConfiguration =
        apply { this.lifecycleAutotracking = lifecycleAutotracking }

    fun diagnosticAutotracking(diagnosticAutotracking: Boolean): TrackerConfiguration =
        apply { this.diagnosticAutotracking = diagnosticAutotracking }
}
