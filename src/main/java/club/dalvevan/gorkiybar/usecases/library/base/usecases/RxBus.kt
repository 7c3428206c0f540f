/*
 * Three singleton buses share one publish/listen API over a serialized Rx subject, so publish can
 * be called from any thread. They differ only in what a late subscriber receives.
 */
package club.dalvevan.gorkiybar.usecases.library.base.usecases

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

/**
 * App-wide event buses: listeners get the events of the type they ask for.
 */
abstract class RxBus(private val subject: Subject<Any>) {

    fun publish(event: Any) {
        subject.onNext(event)
    }

    /**
     * ofType filters by class, so listen(RxEvent.EventLogout::class.java) receives only
     * EventLogout events and their subclasses.
     */
    fun <T> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)
}

/** Delivers events published after the listener subscribed. */
object RxBusGlobal : RxBus(PublishSubject.create<Any>().toSerialized())

/** Also delivers the last event published before the listener subscribed. */
object RxBusBehaviour : RxBus(BehaviorSubject.create<Any>().toSerialized())

/** Also delivers every event published before the listener subscribed. */
object RxBusReplay : RxBus(ReplaySubject.create<Any>().toSerialized())
