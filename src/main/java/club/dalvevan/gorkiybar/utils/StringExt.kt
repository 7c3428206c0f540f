/*
 * String helpers: a Cyrillic test that ignores non-letters, phone digits for the server, and a
 * two-part text whose second part only looks like a link, since no click span is attached.
 */
package club.dalvevan.gorkiybar.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import club.dalvevan.gorkiybar.R

/**
 * True when every letter is Cyrillic, e.g. "Иван-Петро" but not "Ivan"; a text without letters
 * is not.
 */
fun String.isCyrillic(): Boolean =
    any { it.isLetter() } && filter { it.isLetter() }.all { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.CYRILLIC }

/**
 * The digits of a phone number as the server takes it, e.g. "+374 (91) 000-001" is "37491000001".
 */
fun String.replacePhoneNumber(): String = filter { it.isDigit() }

/**
 * "[plainPart] [linkPart]" with the second part shown as a link.
 */
fun setSpannableText(context: Context, plainPart: String, linkPart: String): CharSequence =
    SpannableStringBuilder(plainPart).append(' ')
        .inSpans(UnderlineSpan(), ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent))) {
            // Only this append is inside the spans, so the joining space stays plain and just
            // linkPart gets the underline and accent colour.
            append(linkPart)
        }
