/*
 * Holds a TemplateBeautyDialog.Builder of the given size, ready to be chained and then built.
 */
package club.dalvevan.gorkiybar.view.dialog

/**
 * Starts a TemplateBeautyDialog: DialogBuilder(type).dialog.title(...)...build().
 */
class DialogBuilder(type: DialogType) {

    enum class DialogType { SMALL, LARGE }

    val dialog = TemplateBeautyDialog.Builder(type)
}
