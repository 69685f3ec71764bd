/*
 * Intercepts every navigation in the payment WebView and handles it in the app instead of letting
 * the page load. A URL containing the showUrl.php script under payScriptsDir is read as a payment
 * summary. Its query parameters, together with the insurance price and card flag from the
 * fragment's view model, are passed to the fragment's paymentCityDialog. Any other URL starts
 * LauncherActivity with the paymentUri given at construction, not with the requested URL.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.androidbrowserhelper.trusted.LauncherActivity
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding
import pro.ixvevex.uk_moydom.utils.money.rublesToCoins
import java.util.Calendar

class PaymentCityWebViewClient(
    private val binding: PaymentFragmentBinding,
    private val payScriptsDir: String,
    private val fragment: PaymentFragment,
    private val paymentUri: Uri
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {

        val url = request.url
        // The progress bar is hidden on both branches, because the WebView does not go on to load
        // the page.
        binding.progressbarPayment.visibility = View.INVISIBLE

        // Any page other than the summary script opens the payment in the trusted launcher
        if (!url.toString().contains("$payScriptsDir"+"showUrl.php")){
            val intent = Intent(fragment.requireContext(), LauncherActivity::class.java)
            intent.data = paymentUri
            fragment.startActivity(intent)

        } else {

            val orderSumString = url.getQueryParameter("orderSum")
            // Sum strings are parsed with text_to_double and converted with rublesToCoins, and a
            // missing parameter leaves the value null.
            val orderSum = orderSumString?.let{text_to_double(it).rublesToCoins()}

            val commissionSumString = url.getQueryParameter("commissionSum")
            val commissionSum = commissionSumString?.let{text_to_double(it).rublesToCoins()}

            val account = url.getQueryParameter("acc")
            val services = url.getQueryParameter("srv")

            val dateParam = url.getQueryParameter("month")
            // Without a month parameter, the current month and year are used in the form
            // month/year.
            val date = if(dateParam != null) {
                dateParam
            } else {
                // Calendar.MONTH counts from zero, so one is added: the third month of a year
                // gives "3/" followed by the year.
                val calendar = Calendar.getInstance()
                "${calendar[Calendar.MONTH] + 1}/${calendar[Calendar.YEAR]}"
            }
            val insurancePred = fragment.viewModel.insurancePrice.value

            // The card flag is passed on as the string "1" or "0".
            val useCardParam = if (fragment.viewModel.useCard.value) "1" else "0"

            fragment.paymentCityDialog(
                orderSum!!,
                insurancePred,
                commissionSum!!,
                account.orEmpty(),
                date,
                services.orEmpty(),
                useCardParam
            )
        }

        // Returning true on both branches keeps the WebView from loading the requested URL itself.
        return true
    }
}
