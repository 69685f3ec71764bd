/*
 * Suspending callback that forwards each PaymentUiState to the fragment's updateContent.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

class StateUpdater(val fragment: PaymentFragment
): suspend (PaymentUiState) -> Unit {

    override suspend fun invoke(state: PaymentUiState) {
        fragment.updateContent(state)
    }
}
