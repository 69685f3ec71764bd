/*
 * A PayData can be paid only when its terminal number, terminal public key and account are all
 * non-empty.
 */
@file:JvmName("PayDataKt")

package pro.ixvevex.uk_moydom.domain.payment

fun PayData.isCanPayment(): Boolean
{
    val terminal_number_ok = this.terminal_number.length > 0
    val public_key_ok = this.terminal_public_key.length > 0
    val account_ok = this.account.length > 0

    return terminal_number_ok && public_key_ok && account_ok
}
