/*
 * Handles a scanned QR code for the restaurant set in onCreate. It takes the table from the code's
 * "table" query parameter and sends a waiter request for that table with the saved login token.
 * The outcome is reported through billAskedEvent or billAskedErrorEvent. A missing parameter and a
 * thrown request failure both end in handleRequestError.
 */
package club.dalvevan.gorkiybar.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import club.dalvevan.gorkiybar.model.network.dtos.AskBillObject
import club.dalvevan.gorkiybar.model.network.dtos.AskBillObjectWrapper
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData

import javax.inject.Inject

import timber.log.Timber

class QrCodeScanViewModel
@Inject
constructor(val service: RestaurantRemoteInteractor, val loginSharedPrefHelper: LoginSharedPrefHelper) :
    BaseViewModel() {

    val billAskedEvent = MutableLiveData<Unit>()
    val billAskedErrorEvent = ResponseErrorLiveData()

    var tableId = ""

    // Stays empty unless onCreate runs before a scan, and an empty value would be sent as the
    // restaurant id.
    var restId = ""
    fun onCreate(restId: String) {
        this.restId = restId
    }

    fun onQrScanned(result: String) {
        val url = Uri.parse(result)
        try {
            // For a result ending in "?table=12", tableId becomes "12". If the parameter is
            // absent, the null check throws and the catch below reports it.
            tableId = url.getQueryParameter("table")!!.toString()
            // Exceptions thrown inside the coroutine go to errorBlock, not to the surrounding
            // catch.
            launchSafe(block = {
                service.postWaiter(
                    loginSharedPrefHelper.token,
                    restId,
                    AskBillObjectWrapper(AskBillObject(tableId))
                ).getResultSafe(
                    {
                        billAskedEvent.value = it
                    }, {
                        billAskedErrorEvent.value = it
                    }
                )
            }, errorBlock = ::handleRequestError)
        } catch (e: Exception) {
            // The exception is logged before it is turned into an error event.
            Timber.e(e)
            handleRequestError(e)
        }
    }

    fun handleRequestError(throwable: Throwable) {
        // Failures that were thrown, not returned by the server, share code -1.
        billAskedErrorEvent.value = Event(DataSourceError(-1, false, throwable))
    }
}
