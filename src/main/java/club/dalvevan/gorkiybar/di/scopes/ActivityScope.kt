package club.dalvevan.gorkiybar.di.scopes

import javax.inject.Scope

/**
 * A scoping annotation to permit dependencies conform to the life of the [Activity]
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
