/*
 * Runs the bill screen's jobs under Robolectric against a BackendServer that each test starts on
 * AppStart.BACKEND_PORT and stops afterwards. Every test signs in through AppStart, opens the bill
 * with bill(), and then drives the UI with AppStart's tap, type and settle helpers. It checks the
 * texts on screen, the last fragment in the manager's list, or the JSON that the server stored.
 * The answer of the payment form is set on MainFormLauncher.Contract, and stop() puts it back to
 * Canceled. Screenshots of key states are written under target/screens.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import android.os.Parcel
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortPayDay
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher
import stubs.backend.BackendServer
import java.io.File

/** The bill and its jobs, from sign-in and the dashboard's «Квартплата» tile, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        // The server is started before AppStart.device() runs, so it is already listening when the
        // app is set up and signed in.
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() {
        // standInResult lives on a shared object and outlasts the test, so it is reset here.
        // Otherwise a test that set Success would make the next test's first pay tap finish the
        // payment.
        MainFormLauncher.Contract.standInResult = MainFormLauncher.Canceled
        backend.stop()
    }

    private fun bill(): Pair<MasterActivity, PaymentFragment> {
        val master = AppStart.signIn()
        AppStart.tap(master.findViewById(R.id.master_main_constraint_payment)!!)
        AppStart.settle(1500)
        // single() fails when there is no PaymentFragment or more than one, which catches a tile
        // tap that opened nothing or opened the bill twice.
        return master to master.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().single()
    }

    /**
     * Taken as the fragment on screen: the last one added to the manager, such as the result or
     * history screen pushed over the bill.
     */
    private fun MasterActivity.top(): Fragment = supportFragmentManager.fragments.last()

    /**
     * Each call overwrites payment-<name>.png, so names stay distinct across the tests.
     */
    private fun shot(master: MasterActivity, name: String) =
        AppStart.screenshot(master.window.decorView, File("target/screens/payment-$name.png"))

    @Test
    fun theBillOpensWithoutThePayDaySheetAndAPaymentEndsUnpaidUnlessTheBankSaysPaid() {
        val (master, payment) = bill()
        shot(master, "bill")
        // The pay-day sheet must not pop up by itself when the bill opens; it appears only when
        // the autopay line is tapped.
        assertTrue(master.supportFragmentManager.fragments.none { it is BottomSheetComfortPayDay })
        val texts = AppStart.texts(payment.requireView())
        assertTrue(texts.toString(), "Квартплата за ноябрь 2026" in texts)
        val pay = payment.requireView().findViewById<TextView>(R.id.button_pay)!!
        // With the form answering Canceled, the pay tap leaves the bill on top; only the Success
        // set next makes the same button open ResultPayFragment.
        AppStart.tap(pay)
        assertTrue(master.top() is PaymentFragment)
        MainFormLauncher.Contract.standInResult = MainFormLauncher.Success(1)
        AppStart.tap(pay)
        AppStart.settle(300)
        assertTrue(master.top() is ResultPayFragment)
    }

    @Test
    fun insuranceStartsSwitchedOnInTheTotalAndTheSwitchTakesItOut() {
        val (master, payment) = bill()
        val view = payment.requireView()
        val switch = view.findViewById<SwitchMaterial>(R.id.switch_insurance)!!
        val pay = view.findViewById<TextView>(R.id.button_pay)!!
        assertTrue(switch.isChecked)
        val withInsurance = pay.text.toString()
        AppStart.tap(switch)
        assertFalse(switch.isChecked)
        assertTrue(pay.text.toString() != withInsurance)
        // Without insurance the total is lower and, for this bill, starts with 3; the exact sum is
        // left to the backend's data.
        assertTrue(pay.text.toString(), pay.text.toString().startsWith("Перейти к оплате 3"))
        shot(master, "insurance")
    }

    @Test
    fun aChangedAmountGoesToPaymentWithItsCommission() {
        val (master, payment) = bill()
        val view = payment.requireView()
        AppStart.type(view.findViewById(R.id.payment_sum_input)!!, "1000")
        shot(master, "amount")
        // 1000 ₽ and 1.5 % commission, with the insurance (1200 ₽ and its commission) that starts switched on
        assertEquals("Перейти к оплате 2233.00 ₽", view.findViewById<TextView>(R.id.button_pay)!!.text.toString())
        // Only the typed amount's commission is shown: 1.5 % of 1000 is 15.00. The button's
        // 2233.00 is 1000 + 15 + 1200 + 18, where 18 is 1.5 % of the insurance's 1200.
        assertTrue(AppStart.texts(view).contains("Комиссия: 15.00 ₽"))
        // The view model keeps the price in hundredths of a ruble, so 1000 ₽ typed is 100000.
        assertEquals(100000L, payment.viewModel.price.value)
    }

    @Test
    fun receiptsShowTheirPagesAndGoByEmailAndThePaperReceiptIsCancelled() {
        val (master, payment) = bill()
        AppStart.tap(payment.requireView(), "Квитанции")
        AppStart.settle(1500)
        val pager = payment.requireView().findViewById<ViewPager2>(R.id.receipt_pager)!!
        // The pager can hold pages that are not shown, so the visible PDFView is the one checked.
        val pdf = AppStart.views(pager).filterIsInstance<PDFView>().first { it.isShown }
        // A recycled PDFView has no document loaded. The failure message joins the latest toast
        // and dialog texts, so an error the app reported shows up in the test output.
        assertFalse(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " +
            ShadowDialog.getLatestDialog()?.let { AppStart.texts(it.window!!.decorView) }, pdf.isRecycled)
        // Each drawn page is an ImageView inside the PDFView's column, so at least one means a
        // page was rendered.
        assertTrue(AppStart.views(pdf).filterIsInstance<ImageView>().isNotEmpty())
        shot(master, "receipt")
        AppStart.tap(payment.requireView(), "Отправить на e-mail")
        AppStart.settle(500)
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Квитанции отправлены на e-mail"))
        AppStart.tap(payment.requireView(), "Отказаться от бумажной квитанции")
        AppStart.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Перейти")
        AppStart.settle(800)
        // The refusal is checked where the server keeps it, under payments → 100200300 →
        // receipt_cancel, not only on screen.
        val cancel = backend.store.data.getAsJsonObject("payments").getAsJsonObject("100200300").getAsJsonObject("receipt_cancel")
        assertTrue(cancel["status"].asBoolean)
        assertTrue(AppStart.texts(payment.requireView()).contains("Вернуть бумажную квитанцию"))
    }

    @Test
    fun paymentHistoryListsThePaymentsOfBothSources() {
        val (master, payment) = bill()
        AppStart.tap(payment.requireView(), "История платежей")
        AppStart.settle(800)
        val history = master.top() as PaymentHistoryFragment
        shot(master, "history")
        assertTrue(AppStart.texts(history.requireView()).toString(), AppStart.texts(history.requireView()).contains("08.11.2026"))
        // Goes back to the bill, so the second history entry is tapped on PaymentFragment's view
        // again.
        master.onBackPressedDispatcher.onBackPressed()
        AppStart.tap(payment.requireView(), "История платежей через «Город»")
        AppStart.settle(800)
        assertTrue(AppStart.texts(master.top().requireView()).contains("10.09.2026"))
    }
    /**
     * The sheet opened last is the last DialogFragment; the double-bangs fail the test if it has
     * no dialog or window.
     */
    private fun sheet(master: MasterActivity): android.view.View =
        master.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().dialog!!.window!!.decorView

    /**
     * Read anew on each call, so it reflects what the server stored after the latest request.
     */
    private fun autopay() = backend.store.data.getAsJsonObject("payments").getAsJsonObject("100200300").getAsJsonObject("recurrent_pay")

    @Test
    fun autopayTakesANewDayCancelsThisMonthsPaymentAndTurnsOff() {
        val (master, payment) = bill()
        AppStart.tap(payment.requireView(), "Автоплатёж 10 числа каждого месяца")
        // Saving the app's state parcels the sheet's arguments, this month's payment included.
        Parcel.obtain().writeBundle(master.supportFragmentManager.fragments.filterIsInstance<BottomSheetComfortPayDay>().single().requireArguments())
        // Picking "05" is stored as pay_day "5" and shown as "5 числа", without the leading zero.
        AppStart.tap(sheet(master), "05")
        AppStart.tap(sheet(master), "Отправить")
        AppStart.settle(800)
        assertEquals("5", autopay()["pay_day"].asString)
        assertTrue(AppStart.texts(payment.requireView()).contains("Автоплатёж 5 числа каждого месяца"))

        AppStart.tap(payment.requireView(), "Отменить платёж")
        // The cancel sheet must hold exactly one EditText, the reason field; single() fails
        // otherwise.
        AppStart.type(AppStart.views(sheet(master)).filterIsInstance<android.widget.EditText>().single(), "Уеду в отпуск")
        AppStart.tap(sheet(master), "Отменить")
        AppStart.settle(800)
        // Cancelling this month's payment leaves autopay on; only current_recurrent_pay is marked
        // cancelled, and the switch-off follows as a separate step.
        assertTrue(autopay().getAsJsonObject("current_recurrent_pay")["is_cancel"].asBoolean)
        assertTrue(AppStart.texts(payment.requireView()).contains("Платёж в этом месяце отменён"))

        AppStart.tap(payment.requireView(), "Отключить автоплатёж")
        AppStart.tap(sheet(master), "Отключить")
        AppStart.settle(800)
        assertFalse(autopay()["status"].asBoolean)
        shot(master, "autopay-off")
        assertTrue(AppStart.texts(payment.requireView()).contains("Подключить автоплатёж"))
    }

    @Test
    fun theReceiptsArchiveOpensAMonthsReceiptsDrawn() {
        val (master, payment) = bill()
        AppStart.tap(payment.requireView(), "Квитанции")
        AppStart.tap(payment.requireView(), "Архив квитанций")
        AppStart.settle(500)
        shot(master, "archive")
        AppStart.tap(master.top().requireView(), "Ноябрь")
        AppStart.settle(1500)
        val receipts = master.top()
        shot(master, "archive-month")
        assertTrue(AppStart.texts(receipts.requireView()).contains("Квитанции за ноябрь"))
        val pdf = AppStart.views(receipts.requireView()).filterIsInstance<PDFView>().first { it.isShown }
        assertTrue(AppStart.views(pdf).filterIsInstance<ImageView>().isNotEmpty())
    }

    @Test
    fun aPaidBillShowsTheResultAndTheRatingGoesToSupport() {
        val (master, payment) = bill()
        MainFormLauncher.Contract.standInResult = MainFormLauncher.Success(1)
        AppStart.tap(payment.requireView().findViewById<TextView>(R.id.button_pay)!!)
        AppStart.settle(300)
        val result = master.top() as ResultPayFragment
        assertTrue(AppStart.texts(result.requireView()).contains(master.getString(R.string.payment_gkh_result_ok)))
        val stars = result.requireView().findViewById<android.widget.RatingBar>(R.id.ratingBar)!!
        AppStart.tap(stars) // the middle star: three of five, which asks for a comment
        shot(master, "result")
        assertEquals(3f, stars.rating)
        AppStart.type(result.requireView().findViewById(R.id.rating_comment_edit_text)!!, "Удобно, но долго грузится")
        AppStart.tap(result.requireView(), "Оценить")
        AppStart.settle(800)
        assertTrue(master.top() is PaymentFragment)
        // Rating writes something to LATEST_RATING_DATE_PREF, and the test only checks that the
        // file is no longer empty.
        assertTrue(master.getSharedPreferences("LATEST_RATING_DATE_PREF", android.content.Context.MODE_PRIVATE).all.isNotEmpty())
    }
}
