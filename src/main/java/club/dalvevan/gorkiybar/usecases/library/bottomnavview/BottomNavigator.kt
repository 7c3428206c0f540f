/*
 * The injectable concrete navigator, built from the activity and the Params the injector supplies.
 */
package club.dalvevan.gorkiybar.usecases.library.bottomnavview

import android.app.Activity
import javax.inject.Inject

class BottomNavigator @Inject constructor(
    activity: Activity,
    params: Params
) : BottomNavigatorImpl(activity, params)
