/*
 * A single counter shared by the whole process. It starts again at 0 whenever the process
 * restarts.
 */
package app.stats

/** Row taps since the last interstitial ad was shown. */
object ClickCounter {
    @JvmField
    var count = 0
}
