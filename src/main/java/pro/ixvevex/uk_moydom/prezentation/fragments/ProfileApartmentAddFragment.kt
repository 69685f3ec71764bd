/*
 * Lets the user link a personal account number to an apartment chosen through an embedded address
 * picker. On creation it shows a preloader and requests initial data. A non-empty location scheme
 * in that response is used to build an AddressContainer child fragment. The save button is enabled
 * only when the number field is non-empty and the container's flagChoise and flagType are both
 * true; this is rechecked on every text change and in onChoiseAdressDialog. Saving sends the
 * number, the chosen house id, the apartment and its type, then opens the profile or LoginActivity
 * depending on the flag given to newInstance. The isCancel flag, raised in onDestroyView and
 * cleared in onCreateView, is checked by the network callbacks before they touch the view.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ProfileApartmentAddFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.activities.LoginActivity
import pro.ixvevex.uk_moydom.prezentation.listeners.AddressChoiseListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddressContainer
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class ProfileApartmentAddFragment  : Hilt_ProfileApartmentAddFragment(), AddressChoiseListener
{
    companion object
    {
        // The flag goes into the arguments Bundle rather than a field, so it is restored with the
        // fragment and read back in onCreateView.
        fun newInstance(flagNoAddress:Boolean=false):ProfileApartmentAddFragment
        {
            val fragment= ProfileApartmentAddFragment()
            val args = Bundle()
            args.putBoolean("flag_no_address", flagNoAddress)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var  _binding  : ProfileApartmentAddFragmentBinding? = null
    // Throws once onDestroyView has nulled _binding, which is why the network callbacks test
    // isCancel before using it.
    private val binding get()=_binding!!
    private var flag_no_address:Boolean=false
    // Shared between the main thread and the OkHttp callback threads so late responses can be
    // dropped after the view is gone.
    private var isCancel= false
    // Stays empty until onChoiseAdressDialog runs; a save before that sends an empty house code.
    private var id_house:String=""
    // Null until the update response creates the container; the enabling checks treat null as "not
    // chosen".
    var addressFragment:AddressContainer?=null

    override fun onDestroyView() {
        super.onDestroyView()
        // Raised before the binding is cleared so any callback arriving afterwards skips view
        // work.
        this.isCancel=true
        this._binding=null
        addressFragment=null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = ProfileApartmentAddFragmentBinding.inflate(inflater, container, false)
        this.isCancel=false
        // Arguments are null when the fragment is built without newInstance, leaving
        // flag_no_address false.
        if(arguments!=null)
        {
            this.flag_no_address = arguments!!.getBoolean("flag_no_address", false)
        }

        binding.ivBack.setOnClickListener{
            var ac= AdvClass()
            ac.returnToBackFragment(requireActivity(),this.requireActivity().supportFragmentManager)
        }

        binding.profileApartmentAddEtLsnumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // A null container makes both comparisons false, so typing "123" before the
                // address data arrives keeps the button disabled.
                binding.profileApartmentAddBtnSave.isEnabled= addressFragment?.flagChoise == true &&
                        s.toString().length>0 &&
                        addressFragment?.flagType == true
            }
        })

         binding.profileApartmentAddBtnSave.setOnClickListener{
             val address = addressFragment
             // Clicks are ignored while the container does not exist yet.
             if(address!=null)
             {
                 // The number is trimmed only here, just before it is sent.
                 addApartment(binding.profileApartmentAddEtLsnumber.text.toString().trim(),id_house, address.apartment, address.apartmentType)
             }
        }

         update()
        return binding.root
    }

    private fun update()
    {
        // Stays visible until the UI-thread block below runs.
        binding.preloaderConstraint.visibility=View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).appartment_edit_init()).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) { //Ошибка выполнения запроса
                // A null activity means the fragment is detached, so the failure is silently
                // dropped.
                val act = this@ProfileApartmentAddFragment.activity ?: return
                var ac= AdvClass()
                ac.responseOnFailureFragment(act,act.supportFragmentManager, this@ProfileApartmentAddFragment.isCancel)

            }

            override fun onResponse(call: Call, response: Response) { //Успешное выполнение запроса
                // Cancelled or unsuccessful responses are closed here; a successful body is closed
                // by string() when it is read.
                if (this@ProfileApartmentAddFragment.isCancel || !response.isSuccessful) response.close()
                if (!this@ProfileApartmentAddFragment.isCancel) {
                    if (!response.isSuccessful) //Если сайт вернул ошибку при обработке запроса
                    {
                        var ac = AdvClass()
                        ac.responseNoSuccessfulFragment(requireActivity(),this@ProfileApartmentAddFragment.activity!!.supportFragmentManager)
                        } else {
                            // OkHttp runs callbacks on a background thread, so view and fragment
                            // work is moved to the main thread.
                            //Получение ответа от сервера
                            val str= response.body?.string().toString()
                            // The body is read on the callback thread before posting, so no
                            // network I/O happens on the main thread.
                            requireActivity().runOnUiThread {
                                // Rechecked because the view may be destroyed between posting this
                                // block and its execution.
                                if (this@ProfileApartmentAddFragment.isCancel) {
                                    response.close()
                                    return@runOnUiThread
                                }
                                var json = JSONObject(str)
                                //Проверка на ошибку от сервера (если что-то не так с данными)
                                var ac = AdvClass()
                                // Parsing continues only when checkErrorFragment returns false.
                                if (!ac.checkErrorFragment(json, this@ProfileApartmentAddFragment.requireContext(),this@ProfileApartmentAddFragment.activity!!.supportFragmentManager)) {
                                    var get_location = json?.optJSONArray("get_location_scheme")
                                    if(get_location!=null) {
                                        if (get_location.length() > 0) {
                                            // If this key is missing, get_components is null and
                                            // Kotlin's toString passes the text "null" to the
                                            // container.
                                            val get_components = json?.optJSONArray("get_components")

                                            //Заполнение полей
                                            addressFragment = AddressContainer.newInstance("", "", "", get_location.toString(), get_components.toString(), "", "")
                                           if(addressFragment!=null)
                                           {
                                               // commitNow attaches the container synchronously,
                                               // before the preloader is hidden just below.
                                               this@ProfileApartmentAddFragment.childFragmentManager.beginTransaction()
                                                   .replace(R.id.profile_apartment_add_fragment_address,addressFragment!!)
                                                   .commitNow()
                                           }
                                        }
                                    }
                                }
                                // Runs for both the error and the success JSON paths, but not when
                                // the request failed or was cancelled.
                                binding.preloaderConstraint.visibility=View.INVISIBLE
                            }
                        }
                }
            }
        })
    }

    //Добавление лс
    private fun addApartment(lsnumber:String, code_house:String, code_apartment:String,apartment_type:String)
    {
        var f=Functions_for_views()
        // Passing true starts the button's progress state; every later call without it stops that
        // state again on each exit path.
        f.start_stop_button_progress(requireActivity(),binding.profileApartmentAddBtnSave,true)
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).add_apartment(lsnumber,code_house,code_apartment,apartment_type)).enqueue(object: Callback {
            //Ошибка запроса
            override fun onFailure(call: Call, e: IOException) {
                //Обработчик ошибок
                if (!this@ProfileApartmentAddFragment.isCancel) {
                    var f=Functions_for_views()
                    // The button is restored only while the view still exists, since binding would
                    // throw afterwards.
                    f.start_stop_button_progress(requireActivity(),binding.profileApartmentAddBtnSave)
                    var ac = AdvClass()
                    ac.responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                //Если запрос не отменён
                if (this@ProfileApartmentAddFragment.isCancel || !response.isSuccessful) response.close()
                if (!this@ProfileApartmentAddFragment.isCancel) {
                    if (!response.isSuccessful) //Если сайт вернул ошибку, например, 404
                    {   //Обработчик ошибок
                        var f=Functions_for_views()
                        f.start_stop_button_progress(requireActivity(),binding.profileApartmentAddBtnSave)
                        var ac = AdvClass()
                        ac.responseNoSuccessfulMess(requireActivity())
                    } else {
                        //Получение ответа от сервера
                        var str=response.body?.string().toString()
                        // View work is posted to the main thread because OkHttp runs this callback
                        // on a background thread.
                        requireActivity().runOnUiThread {
                            // No close is needed here because string() has already consumed the
                            // body.
                            if (this@ProfileApartmentAddFragment.isCancel) return@runOnUiThread
                            var f=Functions_for_views()
                            f.start_stop_button_progress(requireActivity(),binding.profileApartmentAddBtnSave)
                                var json= JSONObject(str)
                                //Проверка на ошибку от сервера (например, неправильный логин или пароль)
                                var ac= AdvClass()

                                // Navigation happens only when checkErrorMess returns false.
                                if(!ac.checkErrorMess(json,this@ProfileApartmentAddFragment.requireContext())) {
                                    ac.hideKeyboard(requireActivity())
                                    //Проваливаемся в главное меню
                                    if(!flag_no_address) {
                                        // With flag_no_address false the master fragment is
                                        // replaced by the profile, and the step is put on the back
                                        // stack under "back_to_apartment_list".
                                        this@ProfileApartmentAddFragment.activity?.supportFragmentManager?.beginTransaction()!!
                                            .replace(R.id.master_fragment, ProfileFragment.newInstance())
                                            .addToBackStack("back_to_apartment_list")
                                            .commit()
                                    }else{
                                        // With flag_no_address true, LoginActivity is started
                                        // instead; it gets the saved credentials and the autologin
                                        // extra only when both "login" and "pass" are stored,
                                        // otherwise no extras.
                                        var intent_autologin = Intent(requireActivity(), LoginActivity::class.java)
                                        var preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

                                        if (preferences.contains("login") && preferences.contains("pass")) {

                                            var login= preferences.getString("login", "").toString()
                                            var pass= preferences.getString("pass", "").toString()
                                            intent_autologin.putExtra("login",login)
                                            intent_autologin.putExtra("password", pass)
                                            intent_autologin.putExtra("autologin",true)
                                        }

                                        startActivity(intent_autologin)
                                    }
                                }
                                // Called whether or not checkErrorMess found an error.
                                ac.warningCheck(json,requireContext())
                        }
                    }
                }
            }
        })
    }

    // Only house_id is kept; the other arguments are ignored. The button uses the same enabling
    // rule as the text watcher, so whichever input arrives last decides.
    override fun onChoiseAdressDialog(city_name: String, street_name: String, house_name: String, city_id: String, street_id: String, house_id: String, type_apartment: String) {
        id_house= house_id
        binding.profileApartmentAddBtnSave.isEnabled= binding.profileApartmentAddEtLsnumber.text.toString().length>0 &&
                addressFragment?.flagChoise == true &&
                addressFragment?.flagType == true
    }




}
