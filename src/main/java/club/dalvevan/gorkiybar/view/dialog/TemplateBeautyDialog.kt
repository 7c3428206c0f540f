/*
 * A DialogFragment whose AlertDialog is assembled from its Builder. build() creates the fragment
 * and hands it the builder. onCreateDialog reads the builder's settings when the dialog is shown.
 * Every setter returns the builder, so calls can be chained.
 */
package club.dalvevan.gorkiybar.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The app's message dialog: a title, a description or a list of items to pick from, and an OK and
 * a close button. Built with DialogBuilder.
 */
class TemplateBeautyDialog : DialogFragment() {

    /**
     * Set by Builder.build(). A fragment created any other way keeps this empty default.
     */
    var builder = Builder(DialogBuilder.DialogType.SMALL)
        internal set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog can be dismissed with back or an outside tap only when both flags are true.
        isCancelable = builder.isCancelable && builder.isClosable
        return AlertDialog.Builder(requireContext()).apply {
            builder.title?.let { setTitle(it) }
            builder.imageId?.let { setIcon(it) }
            // A non-empty item list replaces the description, since AlertDialog shows either a
            // list or a message here.
            if (builder.items.isNotEmpty()) {
                setItems(builder.items.toTypedArray()) { _, position -> builder.itemClickAction(position) }
            } else {
                builder.description?.let { setMessage(it) }
            }
            // A button appears only when its text is set. Its action runs, and then AlertDialog
            // dismisses the dialog.
            builder.okBtnText?.let { setPositiveButton(it) { _, _ -> builder.okBtnClickAction() } }
            builder.closeBtnText?.let { setNegativeButton(it) { _, _ -> builder.closeBtnClickAction() } }
        }.create()
    }

    class Builder(val type: DialogBuilder.DialogType) {
        var title: String? = null
        var description: String? = null
        var okBtnText: String? = null
        var closeBtnText: String? = null
        var okBtnClickAction: () -> Unit = {}
        var closeBtnClickAction: () -> Unit = {}
        var isClosable = true
        var isCancelable = true
        var animationId: Int? = null
        var imageId: Int? = null
        var imageRightIdList: List<Int?>? = null
        var items: List<String> = listOf()
        /**
         * Receives the index of the tapped entry in items.
         */
        var itemClickAction: (Int) -> Unit = {}

        fun title(title: String?) = apply { this.title = title }
        fun description(description: String?) = apply { this.description = description }
        fun onOkBtnText(text: String?) = apply { okBtnText = text }
        fun onCloseBtnText(text: String?) = apply { closeBtnText = text }
        fun onOkBtnClickAction(action: () -> Unit) = apply { okBtnClickAction = action }
        fun onCloseBtnClickAction(action: () -> Unit) = apply { closeBtnClickAction = action }
        fun isClosable(isClosable: Boolean) = apply { this.isClosable = isClosable }
        fun isCancelable(isCancelable: Boolean) = apply { this.isCancelable = isCancelable }
        fun animationId(animationId: Int) = apply { this.animationId = animationId }
        fun imageId(imageId: Int) = apply { this.imageId = imageId }
        fun imageRightIdList(list: List<Int?>?) = apply { imageRightIdList = list }
        fun onItemList(items: List<String>) = apply { this.items = items }
        fun onItemClickAction(action: (Int) -> Unit) = apply { itemClickAction = action }

        fun build() = TemplateBeautyDialog().also { it.builder = this }
    }
}
