/*
 * Holds one social link entry: its type plus string and drawable resource ids.
 */
package club.dalvevan.gorkiybar.view.establishment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SocialItem(val id: SocialType,
                      @StringRes val title: Int,
                      @DrawableRes val icon: Int
)
