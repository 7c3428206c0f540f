/*
 * Dagger map key that uses an Activity class as the key of a multibound map entry.
 */
package club.dalvevan.gorkiybar.di

import android.app.Activity

import dagger.MapKey

import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER)
@MapKey
@MustBeDocumented
annotation class ActivityKey (val value : KClass<out Activity>)
