/*
 * Abstract base for profile user-data fragments, adding nothing to DaggerFragment.
 */
package club.dalvevan.gorkiybar.view.profile

import dagger.android.support.DaggerFragment

abstract class UserDataFragment : DaggerFragment()
