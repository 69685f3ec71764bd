/*
 * Shows the dashboard that MasterMainViewModel publishes and sends taps to other screens.
 * onViewCreated wires the listeners, builds the banner and service adapters, then subscribes to
 * the view model's flows. updateContent writes each non-null DashboardInfo to the views and picks
 * the payment, meters and rental income cards by their menu action. Pull-to-refresh and a finished
 * apartment switch both call viewModel.refresh(). Every screen opened from here is added over this
 * fragment in R.id.master_fragment with a back-stack entry.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.MasterMainFragmentBinding
import pro.ixvevex.uk_moydom.domain.meter.MeterResourceType
import pro.ixvevex.uk_moydom.domain.meter.toMeterResourceType
import pro.ixvevex.uk_moydom.domain.models.dashboard.Banner
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardInfo
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardService
import pro.ixvevex.uk_moydom.domain.models.dashboard.MenuItem
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import pro.ixvevex.uk_moydom.domain.navigator.ServiceIntents
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateCreated
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetApartmentList
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.ServicesAllFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsListFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentFragment
import pro.ixvevex.uk_moydom.utils.money.coinsSeparateByRubAndKop
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

/**
 * Стартовое окно пользователя с привязанным адресом: профиль, оповещения, квартплата, счётчики,
 * доход от аренды, баннеры и сервисы.
 */
@AndroidEntryPoint
class MasterMainFragment : Hilt_MasterMainFragment() {

    companion object {
        fun newInstance(): MasterMainFragment {
            return MasterMainFragment()
        }

        /**
         * Passed to the bottom sheet and also used as the result key listened for below; a result
         * under any other key is not seen here.
         */
        private const val APARTMENT_SWITCH_KEY = "master_main_apartment_switch"

        /**
         * Compared with MenuItem.action; when the menu has no item with a matching action, that
         * card is hidden.
         */
        private const val ACTION_PAYMENT = "payment"
        private const val ACTION_METERS = "meters"
        private const val ACTION_HOTEL = "hotel"
    }

    /**
     * Scoped to this fragment, so it is kept across view recreation and configuration changes.
     */
    private val viewModel: MasterMainViewModel by viewModels()

    private var _binding: MasterMainFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Set to null in onDestroyView so the old RecyclerViews are not kept. updateContent reaches
     * them with ?., which skips a null adapter.
     */
    private var bannerAdapter: BannerAdapter? = null
    private var servicesAdapter: ServicesIconAdapter? = null
    /**
     * The latest services sorted by order, kept for the all-services screen; empty until the first
     * content arrives.
     */
    private var services: List<DashboardService> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MasterMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are set up before subscribe(), so the first content is not skipped by a
        // null adapter.
        setListeners()
        setupAdapters()
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        bannerAdapter = null
        servicesAdapter = null
    }

    private fun setListeners() = with(binding) {
        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
        // The spinner stops through isRefreshingVisible, not here.
        swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // переход в профиль пользователя
        masterMainTopPhoto.setOnClickListener { openFragment(ProfileFragment.newInstance(), "profile") }
        userName.setOnClickListener { openFragment(ProfileFragment.newInstance(), "profile") }

        // личные оповещения
        masterMainTopNotificationImage.setOnClickListener {
            openFragment(
                NotificationsListFragment.newInstance(NotificationsLoadingMode.PRIVATE),
                "private_notifications"
            )
        }
        // оповещения управляющей компании
        masterMainButtonUkNotifications.setOnClickListener {
            openFragment(
                NotificationsListFragment.newInstance(NotificationsLoadingMode.PUBLIC),
                "public_notifications"
            )
        }

        // смена активной квартиры; после переключения данные загружаются заново
        masterMainConstraintUserApartment.setOnClickListener {
            BottomSheetApartmentList.newInstance(APARTMENT_SWITCH_KEY)
                .show(parentFragmentManager, "BottomSheetApartmentList")
        }
        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed and registered
        // again for a new view. The result bundle is ignored.
        parentFragmentManager.setFragmentResultListener(APARTMENT_SWITCH_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.refresh()
        }

        // разделы меню
        masterMainConstraintPayment.setOnClickListener { openFragment(PaymentFragment.newInstance(), "payment") }
        masterMainConstraintPribor.setOnClickListener { openFragment(MetersFragment.newInstance(), "meters") }
        masterMainConstraintHotel.setOnClickListener { openFragment(HotelAnalyticsFragment.newInstance(), "hotel") }

        // все сервисы
        masterMainButtonAllServices.setOnClickListener {
            // Passes the list as it is at tap time, so a tap before any content arrives sends an
            // empty list.
            openFragment(ServicesAllFragment.newInstance(services), "services_all")
        }
    }

    private fun setupAdapters() = with(binding) {
        bannerAdapter = BannerAdapter { openBanner(it) }
        masterMainRecycleviewBanners.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        masterMainRecycleviewBanners.adapter = bannerAdapter

        servicesAdapter = ServicesIconAdapter {
            // The service's action string alone chooses the target screen.
            ServiceIntents().navigateToService(
                it.action,
                requireActivity(),
                requireContext()
            )
        }
        masterMainRecycleviewServices.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        masterMainRecycleviewServices.adapter = servicesAdapter
    }

    private fun subscribe() {
        subscribeOnStateStarted {
            // A null content, as before the first load, leaves the views as they are.
            viewModel.content.collectLatest { content ->
                content?.let { updateContent(it) }
            }
        }
        subscribeOnStateStarted {
            viewModel.isContentVisible.collectLatest {
                binding.content.isVisible = it
            }
        }
        subscribeOnStateStarted {
            viewModel.isLoadingVisible.collectLatest {
                binding.preloaderConstraint.isVisible = it
            }
        }
        subscribeOnStateStarted {
            viewModel.isRefreshingVisible.collectLatest {
                binding.swipeRefresh.isRefreshing = it
            }
        }
        // Subscribed through subscribeOnStateCreated rather than the Started variant used by the
        // other flows; a null value shows nothing.
        subscribeOnStateCreated {
            viewModel.exception.collectLatest {
                it?.let { showErrorMessage(it) }
            }
        }
        subscribeOnStateStarted {
            // Uses collect rather than collectLatest, so each event is handled in turn.
            viewModel.events.collect { event ->
                when (event) {
                    is MasterMainViewModel.Event.ErrorResult -> event.exception?.let { showErrorMessage(it) }
                }
            }
        }
    }

    private fun updateContent(content: DashboardInfo) = with(binding) {
        val profile = content.profile
        val dashboard = content.dashboard

        // профиль
        userName.text = profile.shortName
        apartment.text = profile.address
        if (FunctionsValid().isValidUrl(profile.photo)) {
            Picasso.get().load(profile.photo).placeholder(R.drawable.image_no_photo)
                .into(masterMainTopPhoto)
        }

        // личные оповещения: до 99, больше - "99+"
        newNotifications.isVisible = content.notificationsCount > 0
        // For example, 7 shows "7", 99 shows "99" and 150 shows "99+"; at 0 the badge is hidden.
        newNotifications.text =
            if (content.notificationsCount < 100) content.notificationsCount.toString() else "99+"
        // непрочитанные оповещения управляющей компании
        notificationsMarker.isVisible = dashboard.notificationsCount > 0

        // на сегодняшний день
        masterMainConstraintToday.isVisible = !dashboard.date.isNullOrEmpty()
        // A null or empty date hides the row that holds this text.
        today.text = dashboard.date

        // Only the first item for each action is used; a second item with the same action is
        // ignored.
        updatePayment(dashboard.menuItems.firstOrNull { it.action == ACTION_PAYMENT })
        updateMeters(dashboard.menuItems.firstOrNull { it.action == ACTION_METERS })
        updateHotel(dashboard.menuItems.firstOrNull { it.action == ACTION_HOTEL })

        masterMainRecycleviewBanners.isVisible = dashboard.banners.isNotEmpty()
        // Ascending priority: a banner with priority 1 comes before one with priority 5.
        bannerAdapter?.submitList(dashboard.banners.sortedBy { it.priority })

        services = dashboard.services.sortedBy { it.order }
        masterMainRecycleviewServices.isVisible = services.isNotEmpty()
        // With no services, both the strip and the all-services button are hidden.
        masterMainButtonAllServices.isVisible = services.isNotEmpty()
        servicesAdapter?.submitList(services)
    }

    /**
     * квартплата: сумма к оплате в рублях и копейках
     */
    private fun updatePayment(item: MenuItem?) = with(binding) {
        masterMainConstraintPayment.isVisible = item != null
        // A missing item hides the card and leaves its old texts in place.
        item ?: return@with
        masterMainTextviewTitlePayment.text = item.name
        masterMainTextviewDescriptionPayment.text = item.description
        // The amount in coins is split into the ruble and kopeck texts, which are shown in two
        // separate views.
        val (rub, kop) = item.amountCoins.coinsSeparateByRubAndKop()
        masterMainTextviewPaymentSummRur.text = rub
        masterMainTextviewPaymentSummKoop.text = kop
    }

    /**
     * счётчики: иконки ресурсов, по которым ожидаются показания
     */
    private fun updateMeters(item: MenuItem?) = with(binding) {
        masterMainConstraintPribor.isVisible = item != null
        item ?: return@with
        masterMainTextviewTitlePribor.text = item.name
        masterMainTextviewDescriptionPribor.text = item.description
        // Keeps the indications marked expected whose type toMeterResourceType recognises; an
        // unknown type maps to null and is dropped, so no icon shows for it.
        val expected = item.expected.indications
            .filter { it.expected }
            .mapNotNull { it.type.toMeterResourceType() }
        // Each of the four icons shows only when its resource type is in the list; with only water
        // and gas expected, the heat and electricity icons are hidden.
        masterMainImageviewPriborIconWater.isVisible = MeterResourceType.water in expected
        masterMainImageviewPriborIconTemerature.isVisible = MeterResourceType.heat in expected
        masterMainImageviewPriborIconElectro.isVisible = MeterResourceType.electricity in expected
        masterMainImageviewPriborIconGas.isVisible = MeterResourceType.gas in expected
    }

    /**
     * доход от аренды за последний месяц
     */
    private fun updateHotel(item: MenuItem?) = with(binding) {
        masterMainConstraintHotel.isVisible = item != null
        item ?: return@with
        masterMainTextviewTitleHotel.text = item.name
        masterMainTextviewDescriptionHotel.text = item.description
        // The income comes from item.expected.incomeCoins, unlike the payment card, which uses
        // amountCoins.
        val (rub, kop) = item.expected.incomeCoins.coinsSeparateByRubAndKop()
        masterMainTextviewHotelIncomeRur.text = rub
        masterMainTextviewHotelIncomeKoop.text = kop
    }

    /**
     * Баннер открывает экран по коду формы, как цель пуш-уведомления.
     */
    private fun openBanner(banner: Banner) {
        // A fragment target is tried first, with targetId passed as an empty string.
        val fragment = ServiceIntents().getTargetFragmentByCode(
            targetForm = banner.action,
            targetId = ""
        )
        if (fragment != null) {
            // Banner screens get no back-stack name.
            openFragment(fragment, null)
        } else {
            // Used only when the code maps to no fragment; a null intent opens nothing.
            ServiceIntents().getTargetActivityByCode(
                targetForm = banner.action,
                targetId = "",
                context = requireContext()
            )?.let { startActivity(it) }
        }
    }

    private fun openFragment(fragment: Fragment, backStackName: String?) {
        // add rather than replace keeps this fragment under the new one, so Back shows it again
        // with its view intact. The four animations are enter, exit, pop-enter and pop-exit, in
        // that order.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            .add(R.id.master_fragment, fragment)
            .addToBackStack(backStackName)
            .commit()
    }
}
