package club.dalvevan.gorkiybar.di.modules

import dagger.Module

/**
 * The money box screen.
 */
@Module
abstract class MoneyBoxModule
