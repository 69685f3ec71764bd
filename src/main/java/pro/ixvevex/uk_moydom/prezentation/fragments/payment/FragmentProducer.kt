/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.fragment.app.Fragment

class FragmentProducer(val fragment:Fragment): ()->Fragment{

    override fun invoke(): Fragment {
        return fragment
    }

}
