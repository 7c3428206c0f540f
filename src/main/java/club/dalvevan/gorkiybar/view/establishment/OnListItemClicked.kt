/*
 * Callback for a row tap, with the row's adapter position and its view.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.view.View

interface OnListItemClicked {
    fun onListItemClicked(position: Int, view: View)
}
