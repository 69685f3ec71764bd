/*
 * Common sealed type for every row kind the receipts archive list holds.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

sealed interface ReceiptArchiveListItem
