/*
 * Shows the signed-in user's profile screen: on view creation it requests the profile JSON, fills
 * in the name, phone, apartment description and avatar, and decides how the vote row looks. The
 * rows open other screens into the master_fragment container, show a security bottom sheet, or ask
 * through dialogs before logging out or deleting the profile. The avatar image is handed to an
 * embedded AddFileContainerFragment, and onFileAddProfile uploads a single chosen file and
 * repaints from the server's reply. The network callbacks run off the UI thread, check isCancel
 * and then switch to the UI thread, and the fields they fill are read later by the click
 * listeners.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ProfileFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.activities.MainActivity
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetProfileSecurity
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddProfileListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

@AndroidEntryPoint
class ProfileFragment : Fragment(), FileAddProfileListener {

	companion object {
		/**
		 * Passed as the request code when the security bottom sheet is given this fragment as its
		 * target.
		 */
		private const val SHEET_CLICK = 300

		fun newInstance() = ProfileFragment()
	}

	private var _binding: ProfileFragmentBinding? = null
	/**
	 * Throws if used after onDestroyView, so code that runs late checks isCancel before touching
	 * the views.
	 */
	private val binding get() = _binding!!
	/**
	 * Every network callback checks this flag first. It is set once the view is destroyed and is
	 * cleared again when a new view is created.
	 */
	private var isCancel = false
	/**
	 * Set to true when the dashboard's services list has an entry whose action is exactly "vote".
	 */
	private var voteService = false
	/**
	 * Taken from mobile_get_owner.access and read when the vote row is clicked, so the target
	 * screen depends on the last loaded profile.
	 */
	private var userVoteAccess = false
	/**
	 * Starts as true and stays so until a profile with get_email_status says otherwise; it is
	 * passed to the security bottom sheet.
	 */
	private var confirmedEmail = true
	/**
	 * Raw text of the last successful profile reply, passed on to the personal data screen; it is
	 * null until a load succeeds.
	 */
	private var profileJson: String? = null
	private lateinit var addFileFragment: AddFileContainerFragment

	override fun onDestroyView() {
		super.onDestroyView()
		isCancel = true
		_binding = null
	}

	@SuppressLint("SetTextI18n")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = ProfileFragmentBinding.inflate(inflater, container, false)
		isCancel = false
		// The container is placed through the activity's fragment manager, so it lives in the
		// activity rather than among this fragment's children.
		addFileFragment = AddFileContainerFragment.newInstance(false, true)
		requireActivity().supportFragmentManager.beginTransaction()
			.replace(R.id.profile_fragment_file_add_avatar, addFileFragment)
			.commit()
		binding.profileCircleimageviewAvatar.setOnClickListener {
			// Earlier picks are cleared, so each avatar tap starts from an empty file list.
			addFileFragment.clearFiles()
			addFileFragment.addFile(binding.profileCircleimageviewAvatar)
		}
		//Изменение анкеты
		binding.profileConstraintProfileSettings.setOnClickListener {
			activity?.supportFragmentManager.apply {
				this?.beginTransaction().apply {
					this?.add(
						R.id.master_fragment,
						ProfilePersonalChangeFragment.newInstance(profileJson)
					)
					this?.addToBackStack("personal_settings")
					this?.commit()
				}
			}
		}
		//Список квартир
		binding.profileConstraintProfileApartments.setOnClickListener {
			activity?.supportFragmentManager.apply {
				this?.beginTransaction().apply {
					this?.add(
						R.id.master_fragment,
						ProfileApartmentsListFragment.newInstance()
					)
					this?.addToBackStack("personal_settings")
					this?.commit()
				}
			}
		}
		//Голосование
		binding.profileConstraintProfileVote.setOnClickListener {
			// userVoteAccess is read at click time, so a tap made before the profile has loaded
			// opens the access check screen.
			if (userVoteAccess) {
				activity?.supportFragmentManager.apply {
					this?.beginTransaction().apply {
						this?.add(
							R.id.master_fragment,
							VoteFragment.newInstance()
						)
						this?.addToBackStack("vote_from_profile")
						this?.commit()
					}
				}
			} else {
				activity?.supportFragmentManager.apply {
					this?.beginTransaction().apply {
						this?.add(
							R.id.master_fragment,
							VoteAccessCheckFragment.newInstance()
						)
						this?.addToBackStack("vote_check_from_profile")
						this?.commit()
					}
				}
			}
		}

		//Возврат
		binding.toolbar.setNavigationOnClickListener {
			// The main screen is replaced in, not just popped, and the change is still pushed onto
			// the back stack.
			activity?.supportFragmentManager.apply {
				this?.beginTransaction().apply {
					this?.replace(
						R.id.master_fragment,
						MasterMainFragment.newInstance()
					)
					this?.addToBackStack("back_to_master")
					this?.commit()
				}
			}
		}
		//Настройка безопасности
		binding.profileConstraintProfileLogin.setOnClickListener {
			val securityFragment = BottomSheetProfileSecurity.newInstance(confirmedEmail)
			// setTargetFragment is a deprecated API, and the bottom sheet reaches this fragment
			// through it.
			securityFragment.setTargetFragment(this, SHEET_CLICK)
			securityFragment.show(requireActivity().supportFragmentManager, "TAG")
		}

		binding.profileConstraintProfileExit.setOnClickListener {
			MaterialAlertDialogBuilder(requireContext())
				.setTitle(AdvClass().getApplicationName(requireContext()))
				.setMessage("Вы действительно хотите выйти?")
				.setNegativeButton("Отмена") { di: DialogInterface, which: Int ->
					di.cancel()
				}
				.setPositiveButton("Выйти") { di: DialogInterface, which: Int ->
					di.cancel()
					logout()
				}
				.create().show()
		}
		binding.deleteProfileButton.setOnClickListener {
			MaterialAlertDialogBuilder(requireContext())
				.setTitle(AdvClass().getApplicationName(requireContext()))
				.setMessage("Вы действительно хотите удалить профиль?")
				.setNegativeButton("Отмена") { di: DialogInterface, which: Int ->
					di.cancel()
				}
				.setPositiveButton("Удалить") { di: DialogInterface, which: Int ->
					di.cancel()
					deleteProfile()
				}
				.create().show()
		}
		binding.profileFragmentTextviewPolitik.setOnClickListener {
			val uri: Uri = Uri.parse(resources.getString(R.string.url_security_politic))
			startActivity(Intent(Intent.ACTION_VIEW, uri))
		}

		// The request starts before the view is returned, and the preloader covers the screen
		// until a valid reply is painted.
		update()

		return binding.root
	}

	private fun update() {
		binding.preloaderConstraint.isVisible = true
		val context: Context = requireContext()
		WebHttpClient.getInstance(context)
			.newCall(
				WebService(context).get_profile()
			)
			.enqueue(object : Callback {
				override fun onFailure(call: Call, e: IOException) {
					if (isCancel) return
					AdvClass().responseOnFailureFragment(
						requireActivity(),
						activity!!.supportFragmentManager,
						isCancel
					)
				}

				override fun onResponse(call: Call, response: Response) {
					// The body is read in full on the OkHttp thread, so the UI thread block only
					// parses text.
					val json = response.body?.string().toString()
					if (!isCancel) {
						if (!response.isSuccessful) {
							AdvClass().responseNoSuccessfulFragment(
								requireActivity(),
								activity!!.supportFragmentManager
							)
						} else {
							requireActivity().runOnUiThread {
								// The view may be destroyed between posting this block and running
								// it, so the flag is checked again here.
								if (isCancel) return@runOnUiThread
								val jsonObject = JSONObject(json)
								// Nothing below runs when the reply holds an error, and the
								// preloader then stays visible.
								if (!AdvClass().checkErrorFragment(
										jsonObject,
										requireContext(),
										activity!!.supportFragmentManager
									)
								) {
									profileJson = json
									repaint(jsonObject, requireActivity())
									val jsonMobileGetOwner: JSONObject? =
										jsonObject.optJSONObject("mobile_get_owner")
									val customerDashboard: JSONObject? =
										jsonObject.optJSONObject("customer_dashboard")
									if (customerDashboard != null) {
										val servicesArray: JSONArray? =
											customerDashboard.optJSONArray("services")
										val length: Int = servicesArray?.length() ?: 0
										// Example: services [{"action":"pay"},{"action":"vote"}]
										// sets voteService on the second element. The match is
										// case-sensitive, so "Vote" does not count.
										for (i in 0 until length) {
											val jsonServiceElement: JSONObject? =
												servicesArray?.getJSONObject(i)
											if (jsonServiceElement?.optString(
													"action",
													""
												).equals("vote", false)
											) {
												voteService = true
											}
										}
									}
									val jsonEmailStatus: JSONObject? =
										jsonObject.optJSONObject("get_email_status")
									if (jsonEmailStatus != null) {
										val email: String = jsonEmailStatus.optString("email", "")
										confirmedEmail = jsonEmailStatus.optBoolean("confirmed", false)
										if (email.isNotEmpty() && !confirmedEmail) {
											binding.profileTextviewDescriptionProfileLogin.text =
												"Подтвердить электронную почту"
										}
									}
									if (jsonMobileGetOwner != null) {
										userVoteAccess = jsonMobileGetOwner.optBoolean("access", false)
										val ownerPhone = jsonMobileGetOwner.optString("phone", "")
										// Example: vote service present, access false and a
										// non-empty phone give "awaiting processing", and the row
										// stops responding to taps. An empty phone shows "access
										// required" and keeps the click handler.
										if (voteService) {
											binding.profileConstraintProfileVote.isVisible = true
											if (!userVoteAccess) {
												if (ownerPhone.isNotEmpty()) {
													binding.profileTextviewDescriptionProfileVote.text =
														"Ожидайте обработки заявки на доступ"
													binding.profileConstraintProfileVote.setOnClickListener { }
												} else {
													binding.profileTextviewDescriptionProfileVote.text =
														"Требуется получить доступ"
												}
											} else {
												binding.profileTextviewDescriptionProfileVote.text =
													"Доступ получен"
											}
										} else {
											// Without a vote service the row is hidden whatever
											// the access flag says.
											binding.profileConstraintProfileVote.isVisible = false
										}
									}
									binding.preloaderConstraint.visibility = View.INVISIBLE
								}

							}
						}
					}
				}
			})
	}

	/**
	 * Views are found through the passed activity rather than the binding, so the upload callback
	 * can also repaint using the activity it was given. Missing profile fields show as empty text.
	 */
	fun repaint(jsonObject: JSONObject, activity: Activity) {
		val jsonMyProfile: JSONObject? = jsonObject.optJSONObject("my_profile")
		val fio: String = jsonMyProfile?.optString("name", "") ?: ""
		val phone: String =
			jsonMyProfile?.optString("phone", "")?.toPhoneFormat() ?: ""
		val desc: String = jsonMyProfile?.optString("property", "") ?: ""
		val photoPath: String? = jsonMyProfile?.optString("photo")

		activity.findViewById<TextView>(R.id.profile_textview_fio)!!.text = fio
		activity.findViewById<TextView>(R.id.profile_textview_phone)!!.text = phone
		PhoneUtils().installPhoneMask(
			activity,
			activity.findViewById<TextView>(R.id.profile_textview_phone)!!,
			phone
		)
		activity.findViewById<TextView>(R.id.profile_textview_phone)!!.text = phone
		activity.findViewById<TextView>(R.id.profile_textview_description_profile_apartment)!!.text =
			desc
		// The avatar is loaded only when the photo field passes the URL check; otherwise the
		// current image stays.
		if (photoPath != null && FunctionsValid().isValidUrl(photoPath)) {
			Picasso.get()
				.load(photoPath)
				.placeholder(R.drawable.image_no_photo)
				.into(
					activity.findViewById<CircleImageView>(R.id.profile_circleimageview_avatar)
				)
		}
	}

	/**
	 * Same flow as the profile load, but errors are shown as messages and a successful reply
	 * repaints the header. warningCheck runs on every parsed successful reply, including ones that
	 * report an error.
	 */
	private fun sendPhoto(context: Context, activity: Activity, files: List<SomeData>) {
		startStopProgress(true, activity)
		WebHttpClient.getInstance(context)
			.newCall(
				WebService(context).profile_photo_change(files)
			)
			.enqueue(object : Callback {
				override fun onFailure(call: Call, e: IOException) {
					if (!isCancel) {
						startStopProgress(false, activity)
						AdvClass().responseOnFailureMess(activity)
					}
				}

				override fun onResponse(call: Call, response: Response) {
					val json = response.body?.string().toString()
					if (!isCancel) {
						startStopProgress(false, activity)
						if (!response.isSuccessful) {
							AdvClass().responseNoSuccessfulMess(activity)
						} else {
							activity.runOnUiThread {
								// Unlike update, this block does not check isCancel again before
								// parsing and repainting.
								val jsonObject = JSONObject(json)
								if (!AdvClass().checkErrorMess(jsonObject, context)) {
									profileJson = json
									repaint(jsonObject, activity)
								}
								AdvClass().warningCheck(jsonObject, context)
							}
						}
					}
				}
			})
	}

	private fun deleteProfile() {
		val activity: Activity = requireActivity()
		activity.let {
			startStopProgress(true, it)
		}
		val context: Context = requireContext()
		WebHttpClient.getInstance(context)
			.newCall(
				WebService(context).deleteProfile()
			)
			.enqueue(object : Callback {
				override fun onFailure(call: Call, e: IOException) {
					if (!isCancel) {
						startStopProgress(false, requireActivity())
						AdvClass().responseOnFailureMess(requireActivity())
					}
				}

				override fun onResponse(call: Call, response: Response) {
					// Only the status code is used, so the body is released right away.
					response.close()
					if (!isCancel) {
						if (!response.isSuccessful) {
							startStopProgress(false, requireActivity())
							AdvClass().responseNoSuccessfulMess(requireActivity())
						} else {
							requireActivity().runOnUiThread {
								requireActivity().runOnUiThread {
										// After a successful delete the same local sign-out runs
										// as for the exit button.
										logout()
								}
							}
						}
					}
				}
			})
	}

	/**
	 * Stored credentials are overwritten with empty strings, the calling service is stopped and
	 * stored intercom SIP registrations are cleared before MainActivity is started. apply() writes
	 * the preferences asynchronously.
	 */
	private fun logout() {
		val mPrefs: SharedPreferences =
			PreferenceManager.getDefaultSharedPreferences(requireContext())
		val prefsEditor: SharedPreferences.Editor = mPrefs.edit()
		prefsEditor.putString("login", "")
		prefsEditor.putString("pass", "")
		prefsEditor.apply()
		//Отвяжем
		MainApplication.stopLinphoneService()
		IntercomStorage(requireContext()).clear_intercom_register_sips()
		startActivity(Intent(activity, MainActivity::class.java))
	}

	/**
	 * Posts to the UI thread, so it can be called directly from network callback threads. Hiding
	 * uses INVISIBLE, so the layout keeps the bar's space.
	 */
	private fun startStopProgress(turn: Boolean = false, activity: Activity) {
		if (turn) {
			activity.runOnUiThread {
				activity.findViewById<ProgressBar>(R.id.profile_progressbar_send)!!.isVisible =
					true
			}
		} else {
			activity.runOnUiThread {
				activity.findViewById<ProgressBar>(R.id.profile_progressbar_send)!!.visibility =
					View.INVISIBLE
			}
		}
	}

	override fun onFileAddProfile(
		count: Int,
		context: Context,
		activity: Activity,
		files: List<SomeData>
	) {
		// Only exactly one file triggers an upload. A count of 0 or 2 does nothing.
		if (count == 1) {
			sendPhoto(context, activity, files)
		}
	}
}
