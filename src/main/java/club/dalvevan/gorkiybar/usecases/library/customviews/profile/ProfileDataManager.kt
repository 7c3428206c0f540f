/*
 * Subclasses fill this one shared, mutable list of fields; it starts empty and is never replaced.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.profile

import club.dalvevan.gorkiybar.usecases.library.customviews.profile.view.ProfileItemData

/**
 * Keeps the fields of the profile form.
 */
abstract class ProfileDataManager {

    val profileItemDataList = ArrayList<ProfileItemData>()
}
