package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * The item of the placeholder row (card_empty); it shows nothing.
 */
class EmptyData : SomeData
