/*
 * Shows the preloader progress bar while loading is true and hides it otherwise.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.core.view.isVisible
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

fun PaymentFragment.updatePreloader(
    binding: PaymentFragmentBinding,
    isLoading: Boolean
) {
    binding.preloaderProgressbar.isVisible = isLoading
}
