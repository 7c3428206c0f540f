// Stand-in for sticky-layoutmanager (com.github.qiujayen): the adapter side that tells which rows are headers.
package com.jay.widget

interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
}
