/*
 * Exposes a working flag and nullable raw start and end time strings.
 */
package club.dalvevan.gorkiybar.models

interface WorkingStatusProvider {
    val isWorking: Boolean

    val rawStartTime: String?

    val rawEndTime: String?
}
