/*
 * The two kinds of ModificationCategory, carried in parcels by constant name.
 */
package club.dalvevan.gorkiybar.models

enum class ModificationType {
    multiple, single;
}
