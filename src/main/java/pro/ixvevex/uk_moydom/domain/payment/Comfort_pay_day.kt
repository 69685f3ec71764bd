/*
 * Selectable payment-day item for the generic recycler adapter, with a mutable selection flag.
 */
package pro.ixvevex.uk_moydom.domain.payment

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

data class Comfort_pay_day(
    val day:String,
    var flag_select:Boolean = false
): SomeData
