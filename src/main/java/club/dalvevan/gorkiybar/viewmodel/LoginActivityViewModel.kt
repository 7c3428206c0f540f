/*
 * Turns requests from the global event bus to open Google Play into LiveData values for the
 * screen. onCreate must be called to subscribe, and the subscription is passed to addDisposable.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.repository.GeneralRemoteInteractor
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import javax.inject.Inject

class LoginActivityViewModel @Inject constructor(
    private val generalRemodeInteractor: GeneralRemoteInteractor
) : BaseViewModel() {

    val openGooglePlayEvent = MutableLiveData<Event<Boolean>>()

    fun onCreate() {
        val disposable = RxBusGlobal.listen(RxEvent.EventOpenGooglePlay::class.java).subscribe {
            // A new Event is built for every bus message, so repeated messages each produce a
            // separate value.
            openGooglePlayEvent.setValue(Event(true))
        }
        addDisposable(disposable)
    }

}
