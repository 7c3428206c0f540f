package club.dalvevan.gorkiybar.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Ticks on the main thread.
 */
class RxTimer @Inject constructor() {

    /**
     * Emits 0, 1, 2 ... every [periodMs], [count] + 1 times in all (a countdown from [count] to 0),
     * then completes.
     */
    fun createTimerObservable(count: Long, periodMs: Long): Observable<Long> =
        Observable.interval(0, periodMs, TimeUnit.MILLISECONDS)
            .take(count + 1)
            .observeOn(AndroidSchedulers.mainThread())

    /** Emits every [periodMs] until disposed. */
    fun createTimerObservable(periodMs: Long): Observable<Long> =
        Observable.interval(periodMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
}
