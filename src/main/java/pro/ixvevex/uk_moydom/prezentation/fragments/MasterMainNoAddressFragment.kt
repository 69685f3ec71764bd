/*
 * Start screen for a user with no linked address: it loads dashboard data and offers navigation to
 * the profile, private notifications and adding an apartment. update() enqueues the getDashboard
 * request on the shared WebHttpClient. The OkHttp callback reads the body on its own thread, then
 * posts to the UI thread to fill the name, photo, notification badge and date and to hide the
 * preloader. is_cancel is cleared in onCreateView and set in onDestroyView. Callbacks check it,
 * together with _binding, so a response that arrives after the view is gone is closed and ignored.
 * Navigation adds screens over the activity container master_fragment and pushes them onto the
 * back stack, so Back returns here.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.MasterMainNoAddressFragmentBinding
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsListFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

/**
 * Стартовое окно пользователя без привязанного адреса; позволяет подключить квартиру.
 */
@AndroidEntryPoint
class MasterMainNoAddressFragment : Fragment() {
    private var _binding: MasterMainNoAddressFragmentBinding? = null
    /**
     * Throws if used after onDestroyView has cleared _binding, which is why the UI runnable checks
     * _binding before touching views.
     */
    private val binding get() = _binding!!
    /**
     * Written on the main thread and read inside network callbacks on another thread.
     */
    var is_cancel = false

    companion object {
        fun newInstance(): MasterMainNoAddressFragment {
            return MasterMainNoAddressFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = MasterMainNoAddressFragmentBinding.inflate(inflater, container, false)
        // Reset because the same fragment instance can get a new view after onDestroyView set the
        // flag; without this, responses for the new view would be dropped.
        is_cancel = false

        // обновление данных
        update()

        // подготовка события по обновлению данных
        binding.swiperefresh.setColorSchemeResources(R.color.swipe_refresh_color)
        // A swipe calls update() with the refresh spinner already showing, so update() skips the
        // full-screen preloader.
        binding.swiperefresh.setOnRefreshListener(OnRefreshListener { // Called when a user swipes down from the top to refresh the list.
            update()
        })

        // переход в профиль пользователя
        binding.masterMainTopPhoto.setOnClickListener {
            // add keeps this fragment and its view under the profile screen, and the "profile"
            // back stack entry brings it back on Back.
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            val fragment = ProfileFragment.newInstance()
            transaction.add(R.id.master_fragment, fragment)
            transaction.show(fragment)
            transaction.addToBackStack("profile")
            transaction.commit()
        }
        // Same transaction as tapping the photo, so the name and the photo both open the profile.
        binding.masterMainUserName.setOnClickListener {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            val fragment = ProfileFragment.newInstance()
            transaction.add(R.id.master_fragment, fragment)
            transaction.show(fragment)
            transaction.addToBackStack("profile")
            transaction.commit()
        }

        // переход к оповещениям
        binding.masterMainTopNotificationImage.setOnClickListener {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            // Opens the list in PRIVATE loading mode under the back stack name
            // "private_notifications".
            val fragment = NotificationsListFragment.newInstance(
                NotificationsLoadingMode.PRIVATE
            )
            transaction.add(R.id.master_fragment, fragment)
            transaction.show(fragment)
            transaction.addToBackStack("private_notifications")
            transaction.commit()
        }

        // подключить квартиру
        binding.masterMainButtonAddApartment.setOnClickListener {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            // Passes true to ProfileApartmentAddFragment.newInstance; its own code decides what
            // the flag changes.
            val fragment = ProfileApartmentAddFragment.newInstance(true)
            transaction.add(R.id.master_fragment, fragment)
            transaction.show(fragment)
            transaction.addToBackStack("add_apartment_from_no_address")
            transaction.commit()
        }

        return binding.root
    }

    // обновить данные
    fun update() {

        // Only the overlay preloader is shown for a non-swipe update; a swipe already shows its
        // own spinner.
        if (!binding.swiperefresh.isRefreshing()) {
            binding.preloaderConstraint.visibility = View.VISIBLE
        }

        // enqueue returns at once, and OkHttp calls onFailure or onResponse later on a background
        // thread.
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).getDashboard()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // activity is null once the fragment is detached, so the failure is not reported
                // then; otherwise is_cancel is passed on to AdvClass.
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(
                    act,
                    act.getSupportFragmentManager(), is_cancel
                )
            }

            override fun onResponse(call: Call, response: Response) {
                // When cancelled, the else branch at the end closes the response without reading
                // it.
                if (!is_cancel) {
                    // The response is closed before the error is reported, so the connection is
                    // released even though the body is never read.
                    if (response?.isSuccessful == false) {
                        response.close()
                        AdvClass().responseNoSuccessfulFragment(
                            requireActivity(),
                            activity!!.getSupportFragmentManager()
                        )
                    } else {
                        // The body is read here on the background thread, because string() does
                        // blocking network I/O; only the resulting text is handed to the UI
                        // thread.
                        val body_string = response.body?.string()
                        // View updates must run on the main thread.
                        requireActivity().runOnUiThread(Runnable {
                            // The view can be destroyed between the request and this runnable, so
                            // both the flag and the binding are checked before any view is used.
                            if (is_cancel || _binding == null) {
                                response.close()
                                return@Runnable
                            }
                            // The swipe spinner is stopped before the error check, so it stops on
                            // error responses as well.
                            binding.swiperefresh.setRefreshing(false)

                            val json = JSONObject("${body_string}")

                            // The screen fields are filled only when AdvClass().checkErrorFragment
                            // returns false for this JSON.
                            if (!AdvClass().checkErrorFragment(
                                    json, requireContext(),
                                    activity!!.getSupportFragmentManager()
                                )
                            ) {
                                // данные пришли заполняем
                                val customer_dashboard =
                                    json.optJSONObject("customer_dashboard") // на сегоднящний день
                                val my_profile: JSONObject =
                                    json.optJSONObject("my_profile") // данные профиля

                                val short_name: String = my_profile.optString("short_name", "") ?: ""
                                val address: String? = my_profile.optString("address", "")
                                val photo: String = my_profile.optString("photo", "")

                                // короткое ФИО
                                binding.masterMainUserName.setText(short_name)

                                // установка фото
                                if (FunctionsValid().isValidUrl(photo)) {
                                    Picasso.get().load(photo).placeholder(R.drawable.image_no_photo)
                                        .into(binding.masterMainTopPhoto)
                                }

                                // количество новых уведомлений
                                val my_new_notifications = json.optInt("my_new_notifications", 0)
                                // Badge text, for example: 5 shows "5", 150 shows "99+", and 0
                                // hides the badge.
                                if (my_new_notifications > 0) {
                                    binding.masterMainTopTextviewNewNotifications.visibility =
                                        View.VISIBLE
                                    if (my_new_notifications < 100) {
                                        binding.masterMainTopTextviewNewNotifications.setText(
                                            my_new_notifications.toString()
                                        )
                                    } else {
                                        binding.masterMainTopTextviewNewNotifications.setText("99+")
                                    }
                                } else {
                                    // INVISIBLE rather than GONE keeps the badge's space in the
                                    // layout.
                                    binding.masterMainTopTextviewNewNotifications.visibility =
                                        View.INVISIBLE
                                }

                                // на сегоднящний день
                                val calendar = Calendar.getInstance()

                                // Используем SimpleDateFormat для получения текущей даты
                                val sdf =
                                    SimpleDateFormat("dd MMMM", Locale.getDefault())
                                // Today's date, formatted as day and month name in the device
                                // locale, is built only as the fallback for the next line.
                                val currentDate: String = sdf.format(calendar.time)

                                // The server's "date" text is shown when present; otherwise the
                                // local date from the line above is used.
                                val day: String = customer_dashboard.optString("date", currentDate)
                                binding.masterMainTextviewToday.setText(day)
                            }
                            // The preloader is hidden on both paths, whether or not the error
                            // check passed.
                            binding.preloaderConstraint.visibility = View.INVISIBLE
                            // warningCheck runs on every parsed response, including ones that the
                            // error check flagged.
                            AdvClass().warningCheck(json, requireContext())
                        })
                    }
                } else response.close()
            }
        })
    }
}
