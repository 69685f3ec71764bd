/*
 * Wraps the income screen reply: a list of monthly profit records plus a numeric response code.
 */
package pro.ixvevex.uk_moydom.data.dto.hotel

import com.google.gson.annotations.SerializedName

data class ResponseCustomerIncomeScreen(
    @SerializedName("customer_income_screen") val customerIncomeScreen: List<ProfitDataDto>,
    @SerializedName("code") val code: Int
)
