/*
 * Receives each modification's new checked state when ModificationAdapter toggles its button.
 */
package club.dalvevan.gorkiybar.delivery.view.card

import club.dalvevan.gorkiybar.models.Modification

interface OnIngredientCheckListener{
    fun onCheckChanged(modification: Modification, checked : Boolean)
}
