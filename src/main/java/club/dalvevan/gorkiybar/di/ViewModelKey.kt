/*
 * A Dagger map key annotation: its single value, a ViewModel subclass, becomes the key of the
 * annotated binding method's map entry.
 */
package club.dalvevan.gorkiybar.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.reflect.KClass

/**
 * Keys the Dagger multibinding map of view models by view model class.
 */
@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER)
@MapKey
@MustBeDocumented
annotation class ViewModelKey (val value : KClass<out ViewModel>)
