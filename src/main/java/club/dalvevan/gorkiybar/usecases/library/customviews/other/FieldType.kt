/*
 * Kinds of rows on the profile screen; each OtherItemData names one to say which row it is.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.other

/**
 * The rows the profile screen can show below the user's data. The first five are chosen by the
 * configuration; language, personal data, account removal and log out are always offered.
 */
enum class FieldType {
    NEWS,
    PRIVATE_NOTIFICATIONS,
    PUSH_NOTIFICATIONS,
    ABOUT_ESTABLISHMENT,
    REFERRAL_PROGRAM,
    QR_SCANNER,
    LANGUAGE,
    PERSONAL_DATA,
    REMOVE_ACCOUNT,
    LOGOUT
}
