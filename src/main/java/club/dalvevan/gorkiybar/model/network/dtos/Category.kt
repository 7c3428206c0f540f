package club.dalvevan.gorkiybar.model.network.dtos

/**
 * A category of items shown as a group: its id, texts and image.
 */
abstract class Category {
    abstract var id1: Int
    abstract var catdescription: Description
    abstract var catimage: String
}
