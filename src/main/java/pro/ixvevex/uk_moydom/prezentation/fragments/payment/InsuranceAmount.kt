/*
 * Returns amount only when insurance is on and amount is positive, otherwise zero.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

fun insuranceAmount(isInsurance: Boolean, amount: Long): Long =
    if (isInsurance && amount > 0L) amount else 0L
