/*
 * onCreate queues a DownloadManager request for the menu and remembers its id and the cache file
 * to fill. menuDownloadFinished gets finished download ids and ignores all but that one. It then
 * checks the download's status, copies its content into the cache file, removes the system
 * download and publishes the file. downloadId doubles as the pending flag: NO_DOWNLOAD means
 * nothing is pending.
 */
package club.dalvevan.gorkiybar.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.basicextensions.formatAsUrl
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Downloads an establishment's PDF menu with the system DownloadManager and copies the finished
 * download into the app cache, where the menu screen opens it.
 */
class MenuPdfViewModel @Inject constructor(
    private val appContext: Context,
) : BaseViewModel() {

    val menuLoadSuccess = MutableLiveData<File>()
    /**
     * Set to true when the finished download can't be copied into the cache file.
     */
    val menuFileCreationFailEvent = SingleLiveEvent<Boolean>()
    /**
     * Gets an event when the URL is rejected or the download ends with any status other than
     * successful.
     */
    val menuParseFailEvent = ResponseErrorLiveData()

    /**
     * Looked up on every use rather than kept in a field.
     */
    private val downloadManager: DownloadManager
        get() = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private var downloadId: Long = NO_DOWNLOAD
    private var menuFile: File? = null

    fun onCreate(restaurantId: Int, menuUrl: String, path: String, menuTitle: String, loadingText: String) {
        // A recreated view finds the running download or the loaded file and only observes again.
        if (downloadId != NO_DOWNLOAD || menuLoadSuccess.value != null) return
        // Example: restaurant 12 gives path/<menuCacheFile>12.pdf, one cache file per
        // establishment, overwritten by each new copy.
        menuFile = File(path, "${Constants.menuCacheFile}$restaurantId.pdf")
        try {
            val request = DownloadManager.Request(Uri.parse(menuUrl.formatAsUrl()))
                .setTitle(menuTitle)
                .setDescription(loadingText)
                .setMimeType("application/pdf")
            // menuDownloadFinished matches against this id; it stays NO_DOWNLOAD if the request
            // throws.
            downloadId = downloadManager.enqueue(request)
        } catch (e: IllegalArgumentException) {
            // Not an http(s) address: the download manager can't fetch it.
            menuParseFailEvent.value = Event(DataSourceError(-1, false, e))
        }
    }

    /**
     * Called for every finished download; only the menu's own download is handled.
     */
    fun menuDownloadFinished(id: Long) {
        if (id == NO_DOWNLOAD || id != downloadId) return
        // Reset first, so a repeated notice for the same id is ignored and onCreate can start a
        // new download after a failure.
        downloadId = NO_DOWNLOAD
        if (!isDownloadSuccessful(id)) {
            menuParseFailEvent.value = Event(DataSourceError(-1, false, IOException("Menu download $id failed")))
            return
        }
        // menuFile is set before any id is stored, so this return only guards the nullable type.
        val file = menuFile ?: return
        try {
            downloadManager.openDownloadedFile(id).use { descriptor ->
                FileInputStream(descriptor.fileDescriptor).use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
            // The system's copy is removed only after a successful copy; on IOException it stays
            // in the download list.
            downloadManager.remove(id)
            menuLoadSuccess.value = file
        } catch (e: IOException) {
            Timber.e(e)
            menuFileCreationFailEvent.value = true
        }
    }

    /**
     * False when the query gives no cursor or no row for the id, and for every status other than
     * successful.
     */
    private fun isDownloadSuccessful(id: Long): Boolean =
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            cursor.moveToFirst() &&
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
        } ?: false

    companion object {
        private const val NO_DOWNLOAD = -1L
    }
}
