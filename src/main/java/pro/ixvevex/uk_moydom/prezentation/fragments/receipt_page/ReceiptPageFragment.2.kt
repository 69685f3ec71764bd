package pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page

/**
 * Key for the receipt URL parameter; being private, only this file can use it.
 */
private const val PARAM_RECEIPT_URL = "PARAM_RECEIPT_URL"
