/*
 * A ProfileItemData carries one of these three modes as its type.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.profile.view

/**
 * How a profile field is edited: typed text, a choice from a list, or a dialog (no keyboard).
 */
enum class ProfileItemMode {
    TEXT, SPINNER, NOT_TEXT
}
