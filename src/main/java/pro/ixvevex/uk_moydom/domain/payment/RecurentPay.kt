/*
 * Status checks on recurring-payment data: a non-empty order id means paid, and planned means
 * neither cancelled nor paid.
 */
package pro.ixvevex.uk_moydom.domain.payment

fun CurrentRecurentData.isCurrentPaySet() = date_to_pay.length>0 && amount.length>0
fun CurrentRecurentData.isCurrentPayPlanned() = !is_cancel && order_id.length==0
fun CurrentRecurentData.isCurrentPayPaid() = order_id.length>0
fun CurrentRecurentData.isCurrentPayCancel() = is_cancel

fun RecurrentData.getCurrentPayDay() : Int {
    // An empty or non-numeric pay_day gives 0.
    return pay_day.toIntOrNull() ?: 0
}
