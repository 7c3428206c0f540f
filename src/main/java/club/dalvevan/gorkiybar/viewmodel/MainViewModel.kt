/*
 * Drives the news screen. loadNews and loadNewsById each start a guarded request through the
 * remote interactor, reading the token from login preferences at call time, and publish results to
 * the LiveData fields. A page load stores pagination in totalPages and currentPage before it emits
 * the news list. Server errors and thrown exceptions are both delivered as DataSourceError events.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject
import club.dalvevan.gorkiybar.model.repository.MainRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val mainRemoteInteractor: MainRemoteInteractor,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    val newsLoadedEvent = SingleLiveEvent<Event<ArrayList<NewsContentObject>>>()
    val totalPagesEvent = SingleLiveEvent<Int>()
    val newsLoadingErrorEvent = ResponseErrorLiveData()
    val newsByIdLoadFail = ResponseErrorLiveData()
    val newsByIdLoaded = MutableLiveData<Event<NewsContentObject>>()

    /**
     * Read once at construction, so a later change in login preferences is not seen here.
     */
    val isGuest = sharedPreferencesHelper.loginPrefs.isGuest
    var currentPage = 1
    var totalPages = 1

    /**
     * Set from preferences at construction, but both load methods read the token from preferences
     * again on each call instead of using this field.
     */
    var token: String = sharedPreferencesHelper.loginPrefs.token

    fun loadFirstPack() {
        loadNews()
    }

    /**
     * Page defaults to 1. On success, currentPage takes the page the response reports: a response
     * with page 3 and totalPages 5 leaves currentPage 3 and totalPages 5. totalPagesEvent fires
     * before newsLoadedEvent.
     */
    fun loadNews(page: Int = 1) {

        launchSafe(::handleNewsException) {

            mainRemoteInteractor.loadNews(
                page = page,
                token = sharedPreferencesHelper.loginPrefs.token
            ).getResultSafe(onSuccess = {
                totalPages = it.pagination.totalPages
                totalPagesEvent.value = totalPages
                currentPage = it.pagination.page
                newsLoadedEvent.value = Event(it.newsContentObject)
            }, onError = {
                newsLoadingErrorEvent.postValue(it)
            })
        }

    }

    fun loadNewsById(id: Int) {

        launchSafe(::handleNewsException) {

            mainRemoteInteractor.loadNewsById(id, sharedPreferencesHelper.loginPrefs.token)
                .getResultSafe(onSuccess = {
                    newsByIdLoaded.value = Event(it)
                }, onError = {
                    newsByIdLoadFail.value = it
                })
        }
    }

    /**
     * Also passed by loadNewsById, so that method's thrown exceptions reach newsLoadingErrorEvent,
     * not newsByIdLoadFail. Always uses code -1 and never flags a session error.
     */
    private fun handleNewsException(throwable: Throwable) {

        newsLoadingErrorEvent.value = Event(
            DataSourceError(
                errorCode = -1,
                isSessionError = false,
                errorLogicException = throwable,
            )
        )

    }

}
