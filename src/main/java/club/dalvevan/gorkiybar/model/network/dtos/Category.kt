/*
 * Abstract base whose subclasses supply a mutable id, Description texts and an image string.
 */
package club.dalvevan.gorkiybar.model.network.dtos

/**
 * A category of items shown as a group: its id, texts and image.
 */
abstract class Category {
    abstract var id: Int
    abstract var description: Description
    abstract var image: String
}
