/*
 * Item callbacks for T: implementers must define both click methods, while the pay and receipt
 * handlers default to doing nothing.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

interface OnItemClickListener <T> {
    fun onClickItem(data:T)
    fun onClickItem2(data:T)
    fun onPayClick(data:T) {}
    fun onReceiptClick(data:T) {}
}
