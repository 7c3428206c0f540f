/*
 * Listens on the behaviour bus for loaded information and exposes its first description, or
 * signals failure. Nothing is received until onCreate subscribes. The subscription is handed to
 * addDisposable.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import javax.inject.Inject

class BonusCardInfoViewModel @Inject constructor() : BaseViewModel() {

    val informationLoaded = MutableLiveData<Description>()
    val informationLoadFail = MutableLiveData<Unit>()

    fun onCreate() {
        val disposable = RxBusBehaviour.listen(RxEvent.InformationLoaded::class.java).subscribe {
            try {
                // An empty information list throws on index 0 and is caught below, so it is
                // reported through informationLoadFail.
                informationLoaded.value = it.information[0]
            } catch (ex: Exception) {
                informationLoadFail.value = Unit
            }
        }
        addDisposable(disposable)
    }

}
