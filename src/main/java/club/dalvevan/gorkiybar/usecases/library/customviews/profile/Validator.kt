/*
 * Keeps the form checks as function values, so one can be passed straight in as a ProfileItemData
 * validator.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.profile

import android.util.Patterns

/**
 * Checks of the texts entered in the profile form.
 */
class Validator {

    /** A name of letters, with spaces, hyphens or apostrophes between them. */
    val validateName: (String?) -> Boolean = { name ->
        !name.isNullOrBlank() && name.trim().all { it.isLetter() || it == ' ' || it == '-' || it == '\'' }
    }

    /**
     * Null or blank fails; otherwise the trimmed text must match Android's email pattern.
     */
    val validateEmailFun: (String?) -> Boolean = { email ->
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
