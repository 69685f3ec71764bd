package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * Common supertype of every item that a GenericAdapter lists. It has no members: the adapter picks
 * the row layout from the item's class.
 */
interface SomeData
