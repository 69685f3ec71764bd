/*
 * Shows a bottom sheet of profile security actions and opens the screen for the row the user taps.
 * onCreateView reads the confirmed_email flag that newInstance packs into the arguments. It builds
 * an email row and a password row and hands them to a GenericAdapter that was created with this
 * fragment as its click listener, so taps come back to onClickItem. onClickItem maps the row's
 * target string to a fragment, adds it over master_fragment on the activity's back stack and
 * closes the sheet. The binding is held only between onCreateView and onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetProfileSecurityBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileEmailChangeFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePasswordChangeFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Service_title
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

// Класс диалогового окна для выбора настроек безопасности профиля
@AndroidEntryPoint
class BottomSheetProfileSecurity : BottomSheetDialogFragment(), OnItemClickListener<SomeData> {

    private var _binding: BottomSheetProfileSecurityBinding? = null

    /**
     * Assigned from dataAdapter in onCreateView, so it must not be read before the view is
     * created.
     */
    private lateinit var functionsAdapter: GenericAdapter<SomeData>

    /**
     * Chooses the wording of the email row, and it stays true when the fragment has no arguments.
     */
    private var confirmedEmail = true

    /**
     * Built when the fragment is constructed, with this fragment as listener; every row uses the
     * card_service layout and a ServiceViewHolder whatever its position or data.
     */
    private val dataAdapter =
        object : GenericAdapter<SomeData>(this) {
            override fun getLayoutId(position: Int, obj: SomeData): Int {
                return R.layout.card_service
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return ViewHolderFactory.ServiceViewHolder(view)
            }
        }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be released while the fragment object itself may
        // live on.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the bundle exists but lacks the key, getBoolean falls back to false, so the row reads
        // as a confirm action.
        if (arguments != null) {
            confirmedEmail =
                requireArguments().getBoolean("confirmed_email", false)
        }

        _binding = BottomSheetProfileSecurityBinding.inflate(inflater, container, false)

        // Both branches give the email row code 1 and target email; only the label differs, so
        // onClickItem opens the same screen either way.
        val list = mutableListOf<SomeData>()
        if (confirmedEmail) {
            list += Service_title(
                code = 1,
                mess = "Сменить " + getString(R.string.email_label),
                icon = R.drawable.ic_profile_email,
                target = "email"
            )
        } else {
            list += Service_title(
                code = 1,
                mess = "Подтвердить " + getString(R.string.email_label),
                icon = R.drawable.ic_profile_email,
                target = "email"
            )
        }
        list += Service_title(
            code = 2,
            mess = "Сменить пароль",
            icon = R.drawable.ic_profile_password,
            target = "password"
        )


        functionsAdapter = dataAdapter
        binding.profileSecurityRecyclerSelector.layoutManager = LinearLayoutManager(activity)
        binding.profileSecurityRecyclerSelector.adapter = functionsAdapter

        // Rows are pushed only after the adapter is attached to the recycler, in the order email,
        // then password.
        functionsAdapter.update(list)

        return binding.root
    }


    /**
     * Called by the adapter when a row is tapped; data that is not a Service_title is ignored.
     */
    override fun onClickItem(data: SomeData) {
        when (data) {
            is Service_title -> {
                var fragment: Fragment

                // Any target other than email or password also opens the password change screen.
                fragment =
                    when (data.target) {
                        "email" -> {
                            ProfileEmailChangeFragment.newInstance()
                        }
                        "password" -> {
                            ProfilePasswordChangeFragment.newInstance()
                        }
                        else -> {
                            ProfilePasswordChangeFragment.newInstance()
                        }
                    }

                // When the fragment is detached, activity is null, so nothing is shown and the
                // sheet stays open.
                activity?.let {
                    val transaction = it.supportFragmentManager.beginTransaction()
                    // add keeps the current fragment under the new one in master_fragment, and the
                    // back-stack name security_settings lets Back return to it.
                    transaction.add(R.id.master_fragment, fragment)
                    transaction.addToBackStack("security_settings")
                    transaction.commit()

                    // The sheet closes only after the transaction has been committed.
                    dismiss()
                }
            }
        }
    }

    /**
     * Second callback of the listener interface; taps routed here do nothing.
     */
    override fun onClickItem2(data: SomeData) {
    }

    companion object {
        /**
         * Stores the flag under confirmed_email, the key onCreateView reads; the default true
         * matches the field's initial value.
         */
        fun newInstance(confirmedEmail: Boolean = true): BottomSheetProfileSecurity {
            val fragment: BottomSheetProfileSecurity =
                BottomSheetProfileSecurity()
            val args = Bundle()
            args.putBoolean("confirmed_email", confirmedEmail)
            fragment.arguments = args
            return fragment
        }
    }
}
