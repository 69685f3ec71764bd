/*
 * Holds the receipt a page shows in a state flow that starts as null until a caller sets it.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.Receipt

@HiltViewModel
class ReceiptPageViewModel @Inject constructor() : ViewModel() {
    val receipt = MutableStateFlow<Receipt?>(null)
}
