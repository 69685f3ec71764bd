package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * Compares two lists of items position by position: isSame tells whether two positions hold the
 * same item, isSameContent whether that item still shows the same content.
 */
interface GenericItemDiff<T> {
    fun isSame(
        oldItems: List<T>,
        newItems: List<T>,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean

    fun isSameContent(
        oldItems: List<T>,
        newItems: List<T>,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean
}
