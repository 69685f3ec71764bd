/*
 * Callback for the progress-button library that sets the progress color to the so_blue resource,
 * resolved through the fragment's context.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.ProgressParams
import pro.ixvevex.uk_moydom.R

class ProgressColorSetter(val fragment: PaymentFragment
): (ProgressParams) -> Unit {

    override fun invoke(btnProgress: ProgressParams) {
        btnProgress.progressColor = ContextCompat.getColor(fragment.requireContext(), R.color.so_blue)
    }
}
