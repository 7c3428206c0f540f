/*
 * Eight fixed field kinds; no other values exist for this type.
 */
package club.dalvevan.gorkiybar.config

/**
 * The profile fields the configuration can make editable.
 */
enum class ProfileItemType {
    FIRST_NAME, LAST_NAME, EMAIL, BIRTHDAY, CITY, SEX, INSTAGRAM, FACEBOOK
}
