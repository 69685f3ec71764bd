/*
 * Wires the app's object graph for Hilt. A builder produces one singleton component, which hands
 * out builders for activity-retained, service, activity, view-model, fragment and view components,
 * and each child keeps references to all of its ancestors. App-wide bindings are created lazily by
 * an integer-switching provider and cached once through DoubleCheck: the web service, HTTP client,
 * shared preferences, API services, repositories and storages. View models are built on demand,
 * each from new use-case objects wrapped around the cached repositories. Fragments and activities
 * receive field injection through inject methods, most of which are empty.
 */
package pro.ixvevex.uk_moydom.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.bottom_sheet.MasterContactsFragment;
import pro.ixvevex.uk_moydom.data.api.AuthApiService;
import pro.ixvevex.uk_moydom.data.api.BarriersApiService;
import pro.ixvevex.uk_moydom.data.api.DashboardApiService;
import pro.ixvevex.uk_moydom.data.api.HotelApiService;
import pro.ixvevex.uk_moydom.data.api.MetersApiService;
import pro.ixvevex.uk_moydom.data.api.NotificationsApiService;
import pro.ixvevex.uk_moydom.data.api.OffersApiService;
import pro.ixvevex.uk_moydom.data.api.PassesApiService;
import pro.ixvevex.uk_moydom.data.api.PaymentApiService;
import pro.ixvevex.uk_moydom.data.api.PollsApiService;
import pro.ixvevex.uk_moydom.data.api.RatingApiService;
import pro.ixvevex.uk_moydom.data.api.ServicesApiService;
import pro.ixvevex.uk_moydom.data.api.TreatmentsApiService;
import pro.ixvevex.uk_moydom.data.repository.AuthRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.BarriersRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.DashboardRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.HotelRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.JobsRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.MetersRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.NotificationsRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.OffersRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.PassesRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.PaymentRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.PollsRepositoryImpl;
import pro.ixvevex.uk_moydom.data.repository.ServicesRepositoryImpl;
import pro.ixvevex.uk_moydom.data.storage.GoLoginStorage;
import pro.ixvevex.uk_moydom.data.storage.LatestRatingDateStorage;
import pro.ixvevex.uk_moydom.data.web.WebService;
import pro.ixvevex.uk_moydom.di.ApiModule;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideAuthApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideBarriersApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideDashboardApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideHotelApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideJobsApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideMetersApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideNotificationsApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideOkHttpClientFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvidePassesApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvidePaymentApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvidePollsApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideRatingApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideServicesApiServiceFactory;
import pro.ixvevex.uk_moydom.di.ApiModule_ProvideWebServiceFactory;
import pro.ixvevex.uk_moydom.di.StorageModule;
import pro.ixvevex.uk_moydom.di.StorageModule_ProvideGoLoginStorageFactory;
import pro.ixvevex.uk_moydom.di.StorageModule_ProvideLatestRatingDateStorageFactory;
import pro.ixvevex.uk_moydom.di.StorageModule_ProvideSharedPreferencesFactory;
import pro.ixvevex.uk_moydom.domain.meter.MetersRepository;
import pro.ixvevex.uk_moydom.domain.repository.AuthRepository;
import pro.ixvevex.uk_moydom.domain.repository.BarriersRepository;
import pro.ixvevex.uk_moydom.domain.repository.DashboardRepository;
import pro.ixvevex.uk_moydom.domain.repository.HotelRepository;
import pro.ixvevex.uk_moydom.domain.repository.JobsRepository;
import pro.ixvevex.uk_moydom.domain.repository.NotificationsRepository;
import pro.ixvevex.uk_moydom.domain.repository.OffersRepository;
import pro.ixvevex.uk_moydom.domain.repository.PassesRepository;
import pro.ixvevex.uk_moydom.domain.repository.PaymentRepository;
import pro.ixvevex.uk_moydom.domain.repository.PollsRepository;
import pro.ixvevex.uk_moydom.domain.repository.ServicesRepository;
import pro.ixvevex.uk_moydom.domain.usecase.auth.GoLoginUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.barriers.GetBarriersUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.barriers.OpenBarrierUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.dashboard.GetDashboardUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.hotel.GetHotelAnalyticsDataUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.jobs.GetPaymentTreatmentsUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.jobs.GetTreatmentsUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.meters.GetMetersListUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.notifications.GetNotificationDetailByIdUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.notifications.GetNotificationsUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.notifications.ReadAllNotificationsUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.offer.GetMyOffersUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.offer.SendRatingUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.passes.DeletePassUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.passes.GetPassesUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.CancelReceiptPrepareUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentDataUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentHistory1sUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentHistoryKvartplataUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.SendPaymentReceiptUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.polls.GetPollDetailsByIdUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.polls.GetPollsUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.polls.SendPollChoiceUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.servcies.GetServicesUseCase;
import pro.ixvevex.uk_moydom.prezentation.activities.ChatActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.ForgotPasswordActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.ImageViewActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.IntercomActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.LiveStreamingActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.LoginActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.MainActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepOne;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepSmsCodeConfirm;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepThree;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepTwo;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAddress;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetApartmentList;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAuthor;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAutoPayCancel;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetBarrierInfo;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetChatHouseInfo;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetCleaningRating;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortPayDay;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortTime;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetContactSchedule;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetCountrySelect;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetOfferApprove;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPaymentReceipt;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPeriod;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetProfileSecurity;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetTreatmentCancel;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetUserRating;
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatHouseFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatUkFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.CleaningRatingFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.DocumentFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.IntercomBindFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.IntercomBindFragment_MembersInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.JobDetailContentFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment_MembersInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.MasterMainNoAddressFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersAddConfirmFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersAddFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersCalendarFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersDateFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferCreateFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDetailFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDevelopmentFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.PassCreateFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileApartmentAddFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileApartmentsListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileEmailChangeFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePasswordChangeFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePersonalChangeFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePhoneChangeFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePhoneSmsCodeFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceCreate;
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceDetail;
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceDetailRating;
import pro.ixvevex.uk_moydom.prezentation.fragments.ScheduleFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.ServicesAllFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.VideoFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessCheckFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessSmsCodeFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteDetailFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteSmsCodeFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BarriersViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BarriersViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BottomSheetBarriers;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.BottomSheetChangePaymentSum;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.ChangePaymentSumViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.ChangePaymentSumViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_intercom_info.BottomSheetIntercomInfo;
import pro.ixvevex.uk_moydom.prezentation.fragments.documents_list.DocumentsListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.itercom.IntercomViewFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.itercom.IntercomViewFragment_MembersInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment_MembersInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.TreatmentCreateViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.TreatmentCreateViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobListFragment_MembersInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobsViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobsViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.MasterJobsFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersContainerFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesContainerFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesListViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesListViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentFragment_MembersInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsContainerFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListFragment_MembersInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsContainerFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsListFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsListViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsListViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.profile_appartment_edit.ProfileApartmentEditFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment;
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayViewModel;
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddressContainer;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.ListFilesContainerFragment;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.MetersStatistics;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.PhoneInputLayout;
import pro.ixvevex.uk_moydom.system.FilePickerHelper;
import pro.ixvevex.uk_moydom.system.PaymentHelper;
import pro.ixvevex.uk_moydom.system.PermissionHelper;

/**
 * The private constructor below means this outer class is never instantiated; builder() is its
 * only entry point, and every component lives in a nested class. The unchecked and rawtypes
 * warnings are suppressed because several providers typed to an implementation class are cast to
 * raw Provider. That happens when they are registered as interface bindings in the singleton and
 * when they are put into the view-model map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainApplication_HiltComponents_SingletonC {
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder. Building twice from two builders gives two separate
  // graphs, each with its own cached web service, HTTP client, preferences and repositories, and
  // nothing is shared between them.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the three modules the singleton component needs. Every setter rejects null through
  // checkNotNull, which throws NullPointerException, and returns this so calls can be chained.
  // Calling the same setter twice keeps only the last module passed in.
  public static final class Builder {
    private ApiModule apiModule;

    private ApplicationContextModule applicationContextModule;

    private StorageModule storageModule;

    private Builder() {
    }

    /**
     * Optional. When this is never called, build() creates a default ApiModule, so pass one only
     * when a specific instance must back every API-related provide call in the graph.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required. build() fails with an IllegalStateException when this was never set. The
     * application context it wraps feeds the web service, the HTTP client, the shared preferences
     * and the rating-date storage.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Optional in the same way as apiModule: build() substitutes a new StorageModule when none was
     * given. The module is then used for the shared preferences, the login storage and the
     * rating-date storage.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * The two optional modules are defaulted and the required context module is checked before the
     * component is constructed, so SingletonCImpl never receives a null module. Example:
     * builder().applicationContextModule(m).build() yields a component backed by m, a new
     * ApiModule and a new StorageModule.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      return new SingletonCImpl(apiModule, applicationContextModule, storageModule);
    }
  }

  // Builds a view component that sits under a fragment. It carries the whole ancestor chain
  // (singleton, retained, activity and fragment) so the resulting component can reach every
  // parent. The view is the only input the caller must supply.
  private static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here with NullPointerException. The separate check in build() covers the
      // other failure, a view that was never set at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called, so a ViewWithFragmentCImpl
      // is only created once a view has been provided.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same shape as the fragment-bound view builder, but it attaches directly under an activity, so
  // it holds no fragment component and a view built this way cannot reach fragment-level bindings.
  private static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for the per-view-model component. The activity component creates a fresh one whenever
  // it is asked for a factory or a builder. The saved-state handle and the view-model lifecycle
  // must both be set before build().
  private static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a ViewModelCImpl is only created with non-null
      // values for these two inputs. A missing input throws IllegalStateException naming its
      // class.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Each build() makes a new ActivityCImpl tied to the retained component passed in here. Every
  // activity component from one retained component therefore shares that component's lifecycle and
  // reaches the same singleton.
  private static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component under a given activity component. Keeping the activity reference
  // is what lets FragmentCImpl delegate its view-model factory and build nested view components.
  private static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Services attach directly to the singleton and skip the retained and activity levels. A service
  // component can reach only singleton bindings.
  private static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds its ancestors but declares no bindings or inject methods of its own. Its role in the
  // graph is only to keep the singleton, retained, activity and fragment components reachable from
  // a fragment's view.
  private static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Refers to the same object as this. It gives nested code a named field it can pass alongside
     * the ancestor fields, matching the pattern the other components use.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Counterpart of the fragment-bound view component for views attached straight to an activity.
  // It has no bindings of its own.
  private static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // A new instance is made for each view-model creation request. It owns 21 providers, one per
  // Hilt view model, and exposes them by class name through getHiltViewModelMap. The private
  // factory methods build use cases fresh on every call, while the repositories they wrap come
  // from the singleton and are shared by all view models.
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field holds a SwitchingProvider with a fixed id assigned in initialize. None
     * of them is wrapped in DoubleCheck, so every get() on one of them constructs a brand-new view
     * model.
     */
    private Provider<BarriersViewModel> barriersViewModelProvider;

    private Provider<ChangePaymentSumViewModel> changePaymentSumViewModelProvider;

    private Provider<HotelAnalyticsViewModel> hotelAnalyticsViewModelProvider;

    private Provider<JobsViewModel> jobsViewModelProvider;

    private Provider<MasterMainViewModel> masterMainViewModelProvider;

    private Provider<MasterServicesViewModel> masterServicesViewModelProvider;

    private Provider<MetersViewModel> metersViewModelProvider;

    private Provider<NotificationDetailViewModel> notificationDetailViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OffersListViewModel> offersListViewModelProvider;

    private Provider<PassesListViewModel> passesListViewModelProvider;

    private Provider<PaymentHistoryViewModel> paymentHistoryViewModelProvider;

    private Provider<PaymentTreatmentsListViewModel> paymentTreatmentsListViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PollDetailAnswerViewModel> pollDetailAnswerViewModelProvider;

    private Provider<PollsListViewModel> pollsListViewModelProvider;

    private Provider<ReceiptPageViewModel> receiptPageViewModelProvider;

    private Provider<ReceiptsArchiveViewModel> receiptsArchiveViewModelProvider;

    private Provider<ReceiptsViewModel> receiptsViewModelProvider;

    private Provider<ResultPayViewModel> resultPayViewModelProvider;

    private Provider<TreatmentCreateViewModel> treatmentCreateViewModelProvider;

    /**
     * The ancestor fields must be assigned before initialize() runs, because initialize passes
     * them into each SwitchingProvider's constructor. With the order swapped, the providers would
     * hold null ancestors and fail with NullPointerException on their first get(). viewModelCImpl
     * is already set by its field initializer.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new use case on every call. The repository passed in is the singleton's cached
     * BarriersRepository, so use cases built here share one repository. Example: case 0 calls this
     * and openBarrierUseCase, and its BarriersViewModel receives two use-case objects over the
     * same repository instance.
     */
    private GetBarriersUseCase getBarriersUseCase() {
      return new GetBarriersUseCase(singletonCImpl.bindsBarriersRepositoryProvider.get());
    }

    private OpenBarrierUseCase openBarrierUseCase() {
      return new OpenBarrierUseCase(singletonCImpl.bindsBarriersRepositoryProvider.get());
    }

    /**
     * Wraps the cached hotel repository. HotelAnalyticsViewModel in case 2 is the only caller
     * here.
     */
    private GetHotelAnalyticsDataUseCase getHotelAnalyticsDataUseCase() {
      return new GetHotelAnalyticsDataUseCase(singletonCImpl.bindsHotelRepositoryProvider.get());
    }

    /**
     * Takes the cached jobs repository. getPaymentTreatmentsUseCase wraps that same instance, so
     * JobsViewModel and PaymentTreatmentsListViewModel talk to one repository object.
     */
    private GetTreatmentsUseCase getTreatmentsUseCase() {
      return new GetTreatmentsUseCase(singletonCImpl.bindsJobsRepositoryProvider.get());
    }

    /**
     * Wraps the cached auth repository. That repository was built from the auth API service and
     * GoLoginStorage, so MasterMainViewModel reaches the stored login state through it.
     */
    private GoLoginUseCase goLoginUseCase() {
      return new GoLoginUseCase(singletonCImpl.bindsAuthRepositoryProvider.get());
    }

    private GetDashboardUseCase getDashboardUseCase() {
      return new GetDashboardUseCase(singletonCImpl.bindsDashboardRepositoryProvider.get());
    }

    private GetServicesUseCase getServicesUseCase() {
      return new GetServicesUseCase(singletonCImpl.bindsServicesRepositoryProvider.get());
    }

    /**
     * Wraps the cached MetersRepository. Its interface comes from a different package from the
     * other repositories, but it is bound the same way in the singleton.
     */
    private GetMetersListUseCase getMetersListUseCase() {
      return new GetMetersListUseCase(singletonCImpl.bindsMetersRepositoryProvider.get());
    }

    /**
     * The three notification use cases built here and below all wrap the single cached
     * NotificationsRepository. NotificationsViewModel gets two of them and
     * NotificationDetailViewModel gets one.
     */
    private GetNotificationDetailByIdUseCase getNotificationDetailByIdUseCase() {
      return new GetNotificationDetailByIdUseCase(singletonCImpl.bindsNotificationsRepositoryProvider.get());
    }

    private GetNotificationsUseCase getNotificationsUseCase() {
      return new GetNotificationsUseCase(singletonCImpl.bindsNotificationsRepositoryProvider.get());
    }

    private ReadAllNotificationsUseCase readAllNotificationsUseCase() {
      return new ReadAllNotificationsUseCase(singletonCImpl.bindsNotificationsRepositoryProvider.get());
    }

    private GetMyOffersUseCase getMyOffersUseCase() {
      return new GetMyOffersUseCase(singletonCImpl.bindsOfferRepositoryProvider.get());
    }

    private GetPassesUseCase getPassesUseCase() {
      return new GetPassesUseCase(singletonCImpl.bindsPassesRepositoryProvider.get());
    }

    private DeletePassUseCase deletePassUseCase() {
      return new DeletePassUseCase(singletonCImpl.bindsPassesRepositoryProvider.get());
    }

    /**
     * Together with the next method, this gives PaymentHistoryViewModel two history use cases.
     * Both sit on the one cached PaymentRepository.
     */
    private GetPaymentHistory1sUseCase getPaymentHistory1sUseCase() {
      return new GetPaymentHistory1sUseCase(singletonCImpl.bindsPaymentRepositoryProvider.get());
    }

    private GetPaymentHistoryKvartplataUseCase getPaymentHistoryKvartplataUseCase() {
      return new GetPaymentHistoryKvartplataUseCase(singletonCImpl.bindsPaymentRepositoryProvider.get());
    }

    private GetPaymentTreatmentsUseCase getPaymentTreatmentsUseCase() {
      return new GetPaymentTreatmentsUseCase(singletonCImpl.bindsJobsRepositoryProvider.get());
    }

    /**
     * getPaymentDataUseCase, sendPaymentReceiptUseCase and cancelReceiptPrepareUseCase all wrap
     * the same cached PaymentRepository. Each call still yields a separate use-case object.
     */
    private GetPaymentDataUseCase getPaymentDataUseCase() {
      return new GetPaymentDataUseCase(singletonCImpl.bindsPaymentRepositoryProvider.get());
    }

    /**
     * Called from two cases, 13 and 18. PaymentViewModel and ReceiptsViewModel each receive their
     * own instance, but both instances wrap the same repository.
     */
    private SendPaymentReceiptUseCase sendPaymentReceiptUseCase() {
      return new SendPaymentReceiptUseCase(singletonCImpl.bindsPaymentRepositoryProvider.get());
    }

    private CancelReceiptPrepareUseCase cancelReceiptPrepareUseCase() {
      return new CancelReceiptPrepareUseCase(singletonCImpl.bindsPaymentRepositoryProvider.get());
    }

    /**
     * The poll detail and poll choice use cases go to PollDetailAnswerViewModel, while
     * getPollsUseCase goes to PollsListViewModel. All three share one cached PollsRepository.
     */
    private GetPollDetailsByIdUseCase getPollDetailsByIdUseCase() {
      return new GetPollDetailsByIdUseCase(singletonCImpl.bindsPollsRepositoryProvider.get());
    }

    private SendPollChoiceUseCase sendPollChoiceUseCase() {
      return new SendPollChoiceUseCase(singletonCImpl.bindsPollsRepositoryProvider.get());
    }

    private GetPollsUseCase getPollsUseCase() {
      return new GetPollsUseCase(singletonCImpl.bindsPollsRepositoryProvider.get());
    }

    /**
     * Uses the offers repository rather than a rating repository of its own. That repository was
     * built in singleton case 20 from the rating API service and an offers API service.
     */
    private SendRatingUseCase sendRatingUseCase() {
      return new SendRatingUseCase(singletonCImpl.bindsOfferRepositoryProvider.get());
    }

    /**
     * Ids 0 to 20 must match the cases in SwitchingProvider.get below. An id without a case
     * reaches the default branch and throws AssertionError on the first get(). Adding a view model
     * therefore needs one new field, one new id here, a matching switch case and a map entry.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.barriersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.changePaymentSumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.hotelAnalyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.jobsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.masterMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.masterServicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.metersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.notificationDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.offersListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.passesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.paymentHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.paymentTreatmentsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.pollDetailAnswerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.pollsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.receiptPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.receiptsArchiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.receiptsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.resultPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.treatmentCreateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * Builds a new immutable map on every call, keyed by fully qualified class name. Each provider
     * is cast to raw Provider so it fits the Provider<ViewModel> value type. The expected size of
     * 21 matches the number of entries. Guava's build() throws IllegalArgumentException if two
     * entries share a key, so every new name must be unique.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(21).put("pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BarriersViewModel", ((Provider) barriersViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.ChangePaymentSumViewModel", ((Provider) changePaymentSumViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsViewModel", ((Provider) hotelAnalyticsViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobsViewModel", ((Provider) jobsViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainViewModel", ((Provider) masterMainViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesViewModel", ((Provider) masterServicesViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersViewModel", ((Provider) metersViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailViewModel", ((Provider) notificationDetailViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListViewModel", ((Provider) offersListViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesListViewModel", ((Provider) passesListViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryViewModel", ((Provider) paymentHistoryViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListViewModel", ((Provider) paymentTreatmentsListViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerViewModel", ((Provider) pollDetailAnswerViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsListViewModel", ((Provider) pollsListViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageViewModel", ((Provider) receiptPageViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveViewModel", ((Provider) receiptsArchiveViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsViewModel", ((Provider) receiptsViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayViewModel", ((Provider) resultPayViewModelProvider)).put("pro.ixvevex.uk_moydom.prezentation.fragments.job_create.TreatmentCreateViewModel", ((Provider) treatmentCreateViewModelProvider)).build();
    }

    /**
     * Dispatches on an integer id instead of using one class per binding. It keeps all three
     * component references so that any case can reach this component's use-case factories or, as
     * case 19 does, the singleton's bindings directly.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each get() runs exactly one case and returns a fresh object. Example: a provider created
        // with id 13 builds a PaymentViewModel from three new use cases, all wrapping the one
        // cached PaymentRepository.
        switch (id) {
          case 0: // pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BarriersViewModel 
          return (T) new BarriersViewModel(viewModelCImpl.getBarriersUseCase(), viewModelCImpl.openBarrierUseCase());

          case 1: // pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.ChangePaymentSumViewModel 
          // ChangePaymentSumViewModel, ReceiptPageViewModel, ReceiptsArchiveViewModel and
          // TreatmentCreateViewModel take no constructor arguments, so their cases just call new.
          return (T) new ChangePaymentSumViewModel();

          case 2: // pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsViewModel 
          return (T) new HotelAnalyticsViewModel(viewModelCImpl.getHotelAnalyticsDataUseCase());

          case 3: // pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobsViewModel 
          return (T) new JobsViewModel(viewModelCImpl.getTreatmentsUseCase());

          case 4: // pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainViewModel 
          // Gets two use cases over two different cached repositories, auth and dashboard. This
          // view model depends on both the login path and the dashboard API.
          return (T) new MasterMainViewModel(viewModelCImpl.goLoginUseCase(), viewModelCImpl.getDashboardUseCase());

          case 5: // pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesViewModel 
          return (T) new MasterServicesViewModel(viewModelCImpl.getServicesUseCase());

          case 6: // pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersViewModel 
          return (T) new MetersViewModel(viewModelCImpl.getMetersListUseCase());

          case 7: // pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailViewModel 
          return (T) new NotificationDetailViewModel(viewModelCImpl.getNotificationDetailByIdUseCase());

          case 8: // pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(viewModelCImpl.getNotificationsUseCase(), viewModelCImpl.readAllNotificationsUseCase());

          case 9: // pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListViewModel 
          return (T) new OffersListViewModel(viewModelCImpl.getMyOffersUseCase());

          case 10: // pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesListViewModel 
          return (T) new PassesListViewModel(viewModelCImpl.getPassesUseCase(), viewModelCImpl.deletePassUseCase());

          case 11: // pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryViewModel 
          return (T) new PaymentHistoryViewModel(viewModelCImpl.getPaymentHistory1sUseCase(), viewModelCImpl.getPaymentHistoryKvartplataUseCase());

          case 12: // pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListViewModel 
          return (T) new PaymentTreatmentsListViewModel(viewModelCImpl.getPaymentTreatmentsUseCase());

          case 13: // pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentViewModel 
          // Three use cases are made on every get(), so each PaymentViewModel instance holds its
          // own set over the shared payment repository.
          return (T) new PaymentViewModel(viewModelCImpl.getPaymentDataUseCase(), viewModelCImpl.sendPaymentReceiptUseCase(), viewModelCImpl.cancelReceiptPrepareUseCase());

          case 14: // pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerViewModel 
          return (T) new PollDetailAnswerViewModel(viewModelCImpl.getPollDetailsByIdUseCase(), viewModelCImpl.sendPollChoiceUseCase());

          case 15: // pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsListViewModel 
          return (T) new PollsListViewModel(viewModelCImpl.getPollsUseCase());

          case 16: // pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageViewModel 
          return (T) new ReceiptPageViewModel();

          case 17: // pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveViewModel 
          return (T) new ReceiptsArchiveViewModel();

          case 18: // pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsViewModel 
          // ReceiptsViewModel gets a SendPaymentReceiptUseCase of its own, separate from the one
          // PaymentViewModel receives, though both wrap the same repository.
          return (T) new ReceiptsViewModel(viewModelCImpl.sendPaymentReceiptUseCase());

          case 19: // pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayViewModel 
          // Reads the rating-date storage straight from the singleton instead of through a use
          // case. DoubleCheck makes it the same object for every ResultPayViewModel.
          return (T) new ResultPayViewModel(viewModelCImpl.sendRatingUseCase(), singletonCImpl.provideLatestRatingDateStorageProvider.get());

          case 20: // pro.ixvevex.uk_moydom.prezentation.fragments.job_create.TreatmentCreateViewModel 
          return (T) new TreatmentCreateViewModel();

          // Reached only if a provider was created with an id not listed above. initialize uses
          // only 0 to 20, so hitting this signals an id added without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance per fragment. Most inject methods are empty because no field of that fragment
  // type is supplied by this graph. Seven of them delegate to private methods that set a single
  // helper field through that type's MembersInjector.
  private static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component. Every fragment in that activity therefore resolves view
     * models against the same key set, with a ViewModelC builder bound to the same retained
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the parent, so views created inside the fragment attach
      // below it and can reach all four ancestor levels.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * An empty body like this one means the fragment receives no injected fields from the graph.
     * The method still exists because it overrides one declared by the component type, and it is
     * called when the fragment is injected.
     */
    @Override
    public void injectAddFileContainerFragment(AddFileContainerFragment addFileContainerFragment) {
    }

    @Override
    public void injectAddressContainer(AddressContainer addressContainer) {
    }

    @Override
    public void injectBottomSheetAddress(BottomSheetAddress bottomSheetAddress) {
    }

    @Override
    public void injectBottomSheetApartmentList(BottomSheetApartmentList bottomSheetApartmentList) {
    }

    @Override
    public void injectBottomSheetAuthor(BottomSheetAuthor bottomSheetAuthor) {
    }

    @Override
    public void injectBottomSheetAutoPayCancel(
        BottomSheetAutoPayCancel bottomSheetAutoPayCancel) {
    }

    @Override
    public void injectBottomSheetBarrierInfo(BottomSheetBarrierInfo bottomSheetBarrierInfo) {
    }

    @Override
    public void injectBottomSheetBarriers(BottomSheetBarriers bottomSheetBarriers) {
    }

    @Override
    public void injectBottomSheetChangePaymentSum(
        BottomSheetChangePaymentSum bottomSheetChangePaymentSum) {
    }

    @Override
    public void injectBottomSheetChatHouseInfo(BottomSheetChatHouseInfo bottomSheetChatHouseInfo) {
    }

    @Override
    public void injectBottomSheetCleaningRating(
        BottomSheetCleaningRating bottomSheetCleaningRating) {
    }

    @Override
    public void injectBottomSheetComfortPayDay(BottomSheetComfortPayDay bottomSheetComfortPayDay) {
    }

    @Override
    public void injectBottomSheetComfortTime(BottomSheetComfortTime bottomSheetComfortTime) {
    }

    @Override
    public void injectBottomSheetContactSchedule(
        BottomSheetContactSchedule bottomSheetContactSchedule) {
    }

    @Override
    public void injectBottomSheetCountrySelect(BottomSheetCountrySelect bottomSheetCountrySelect) {
    }

    @Override
    public void injectBottomSheetIntercomInfo(BottomSheetIntercomInfo bottomSheetIntercomInfo) {
    }

    @Override
    public void injectBottomSheetOfferApprove(BottomSheetOfferApprove bottomSheetOfferApprove) {
    }

    @Override
    public void injectBottomSheetPaymentReceipt(
        BottomSheetPaymentReceipt bottomSheetPaymentReceipt) {
    }

    @Override
    public void injectBottomSheetPeriod(BottomSheetPeriod bottomSheetPeriod) {
    }

    @Override
    public void injectBottomSheetProfileSecurity(
        BottomSheetProfileSecurity bottomSheetProfileSecurity) {
    }

    @Override
    public void injectBottomSheetTreatmentCancel(
        BottomSheetTreatmentCancel bottomSheetTreatmentCancel) {
    }

    @Override
    public void injectBottomSheetUserRating(BottomSheetUserRating bottomSheetUserRating) {
    }

    @Override
    public void injectChatHouseFragment(ChatHouseFragment chatHouseFragment) {
    }

    @Override
    public void injectChatUkFragment(ChatUkFragment chatUkFragment) {
    }

    @Override
    public void injectCleaningRatingFragment(CleaningRatingFragment cleaningRatingFragment) {
    }

    @Override
    public void injectDocumentFragment(DocumentFragment documentFragment) {
    }

    @Override
    public void injectDocumentsListFragment(DocumentsListFragment documentsListFragment) {
    }

    @Override
    public void injectHotelAnalyticsFragment(HotelAnalyticsFragment hotelAnalyticsFragment) {
    }

    /**
     * Routes to injectIntercomBindFragment2, which sets the payment helper. The public method
     * keeps the overridden void signature, while the private one returns the same instance it was
     * given.
     */
    @Override
    public void injectIntercomBindFragment(IntercomBindFragment intercomBindFragment) {
      injectIntercomBindFragment2(intercomBindFragment);
    }

    @Override
    public void injectIntercomViewFragment(IntercomViewFragment intercomViewFragment) {
      // Delegates to the private method that supplies a PermissionHelper rather than a
      // PaymentHelper.
      injectIntercomViewFragment2(intercomViewFragment);
    }

    @Override
    public void injectJobCreateFragment(JobCreateFragment jobCreateFragment) {
      // Delegates so that the fragment receives a FilePickerHelper. This is the only injected
      // member this graph gives JobCreateFragment.
      injectJobCreateFragment2(jobCreateFragment);
    }

    @Override
    public void injectJobDetailContentFragment(JobDetailContentFragment jobDetailContentFragment) {
    }

    @Override
    public void injectJobListFragment(JobListFragment jobListFragment) {
      injectJobListFragment2(jobListFragment);
    }

    @Override
    public void injectJobMyDetailFragment(JobMyDetailFragment jobMyDetailFragment) {
      injectJobMyDetailFragment2(jobMyDetailFragment);
    }

    @Override
    public void injectListFilesContainerFragment(
        ListFilesContainerFragment listFilesContainerFragment) {
    }

    @Override
    public void injectMasterContactsFragment(MasterContactsFragment masterContactsFragment) {
    }

    @Override
    public void injectMasterJobsFragment(MasterJobsFragment masterJobsFragment) {
    }

    @Override
    public void injectMasterMainFragment(MasterMainFragment masterMainFragment) {
    }

    @Override
    public void injectMasterMainNoAddressFragment(
        MasterMainNoAddressFragment masterMainNoAddressFragment) {
    }

    @Override
    public void injectMasterServicesFragment(MasterServicesFragment masterServicesFragment) {
    }

    @Override
    public void injectMetersAddConfirmFragment(MetersAddConfirmFragment metersAddConfirmFragment) {
    }

    @Override
    public void injectMetersAddFragment(MetersAddFragment metersAddFragment) {
    }

    @Override
    public void injectMetersCalendarFragment(MetersCalendarFragment metersCalendarFragment) {
    }

    @Override
    public void injectMetersDateFragment(MetersDateFragment metersDateFragment) {
    }

    @Override
    public void injectMetersFragment(MetersFragment metersFragment) {
    }

    @Override
    public void injectMetersStatistics(MetersStatistics metersStatistics) {
    }

    @Override
    public void injectNotificationDetailFragment(
        NotificationDetailFragment notificationDetailFragment) {
    }

    @Override
    public void injectNotificationsListFragment(NotificationsListFragment notificationsListFragment) {
    }

    @Override
    public void injectOfferCreateFragment(OfferCreateFragment offerCreateFragment) {
    }

    @Override
    public void injectOfferDetailFragment(OfferDetailFragment offerDetailFragment) {
    }

    @Override
    public void injectOfferDevelopmentFragment(
        OfferDevelopmentFragment offerDevelopmentFragment) {
    }

    @Override
    public void injectOfferFragment(OfferFragment offerFragment) {
    }

    @Override
    public void injectOffersContainerFragment(OffersContainerFragment offersContainerFragment) {
    }

    @Override
    public void injectOffersListFragment(OffersListFragment offersListFragment) {
    }

    @Override
    public void injectPassCreateFragment(PassCreateFragment passCreateFragment) {
    }

    @Override
    public void injectPassesContainerFragment(PassesContainerFragment passesContainerFragment) {
    }

    @Override
    public void injectPassesListFragment(PassesListFragment passesListFragment) {
    }

    /**
     * Delegates to injectPaymentFragment2, which installs a new PaymentHelper on each call.
     */
    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    @Override
    public void injectPaymentHistoryFragment(PaymentHistoryFragment paymentHistoryFragment) {
    }

    @Override
    public void injectPaymentTreatmentsContainerFragment(
        PaymentTreatmentsContainerFragment paymentTreatmentsContainerFragment) {
    }

    @Override
    public void injectPaymentTreatmentsListFragment(
        PaymentTreatmentsListFragment paymentTreatmentsListFragment) {
      injectPaymentTreatmentsListFragment2(paymentTreatmentsListFragment);
    }

    @Override
    public void injectPhoneInputLayout(PhoneInputLayout phoneInputLayout) {
    }

    @Override
    public void injectPollDetailAnswerFragment(
        PollDetailAnswerFragment pollDetailAnswerFragment) {
    }

    @Override
    public void injectPollsContainerFragment(PollsContainerFragment pollsContainerFragment) {
    }

    @Override
    public void injectPollsListFragment(PollsListFragment pollsListFragment) {
    }

    @Override
    public void injectProfileApartmentAddFragment(
        ProfileApartmentAddFragment profileApartmentAddFragment) {
    }

    @Override
    public void injectProfileApartmentEditFragment(
        ProfileApartmentEditFragment profileApartmentEditFragment) {
    }

    @Override
    public void injectProfileApartmentsListFragment(
        ProfileApartmentsListFragment profileApartmentsListFragment) {
    }

    @Override
    public void injectProfileEmailChangeFragment(
        ProfileEmailChangeFragment profileEmailChangeFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectProfilePasswordChangeFragment(
        ProfilePasswordChangeFragment profilePasswordChangeFragment) {
    }

    @Override
    public void injectProfilePersonalChangeFragment(
        ProfilePersonalChangeFragment profilePersonalChangeFragment) {
    }

    @Override
    public void injectProfilePhoneChangeFragment(
        ProfilePhoneChangeFragment profilePhoneChangeFragment) {
    }

    @Override
    public void injectProfilePhoneSmsCodeFragment(
        ProfilePhoneSmsCodeFragment profilePhoneSmsCodeFragment) {
    }

    @Override
    public void injectPsServiceCreate(PsServiceCreate psServiceCreate) {
    }

    @Override
    public void injectPsServiceDetail(PsServiceDetail psServiceDetail) {
    }

    @Override
    public void injectPsServiceDetailRating(PsServiceDetailRating psServiceDetailRating) {
    }

    @Override
    public void injectReceiptPageFragment(ReceiptPageFragment receiptPageFragment) {
    }

    @Override
    public void injectReceiptsArchiveFragment(ReceiptsArchiveFragment receiptsArchiveFragment) {
    }

    @Override
    public void injectReceiptsFragment(ReceiptsFragment receiptsFragment) {
    }

    @Override
    public void injectResultPayFragment(ResultPayFragment resultPayFragment) {
    }

    @Override
    public void injectScheduleFragment(ScheduleFragment scheduleFragment) {
    }

    @Override
    public void injectServicesAllFragment(ServicesAllFragment servicesAllFragment) {
    }

    @Override
    public void injectVideoFragment(VideoFragment videoFragment) {
    }

    @Override
    public void injectVoteAccessCheckFragment(VoteAccessCheckFragment voteAccessCheckFragment) {
    }

    @Override
    public void injectVoteAccessFragment(VoteAccessFragment voteAccessFragment) {
    }

    @Override
    public void injectVoteAccessSmsCodeFragment(
        VoteAccessSmsCodeFragment voteAccessSmsCodeFragment) {
    }

    @Override
    public void injectVoteDetailFragment(VoteDetailFragment voteDetailFragment) {
    }

    @Override
    public void injectVoteFragment(VoteFragment voteFragment) {
    }

    @Override
    public void injectVoteSmsCodeFragment(VoteSmsCodeFragment voteSmsCodeFragment) {
    }

    /**
     * Creates a new PaymentHelper per call with no caching. Two IntercomBindFragment instances
     * therefore never share a helper, and each one's MembersInjector writes its own helper into
     * the fragment's field.
     */
    private IntercomBindFragment injectIntercomBindFragment2(
        IntercomBindFragment instance) {
      IntercomBindFragment_MembersInjector.injectPaymentHelper(instance, new PaymentHelper());
      return instance;
    }

    /**
     * Same pattern for JobMyDetailFragment: a fresh PaymentHelper, unrelated to the helpers given
     * to the other payment-related fragments.
     */
    private JobMyDetailFragment injectJobMyDetailFragment2(JobMyDetailFragment instance) {
      JobMyDetailFragment_MembersInjector.injectPaymentHelper(instance, new PaymentHelper());
      return instance;
    }

    /**
     * Each IntercomViewFragment instance gets its own new PermissionHelper, written through its
     * MembersInjector.
     */
    private IntercomViewFragment injectIntercomViewFragment2(IntercomViewFragment instance) {
      IntercomViewFragment_MembersInjector.injectPermissionHelper(instance, new PermissionHelper());
      return instance;
    }

    /**
     * A fresh FilePickerHelper per JobCreateFragment instance. No other fragment in this component
     * receives one.
     */
    private JobCreateFragment injectJobCreateFragment2(JobCreateFragment instance) {
      JobCreateFragment_MembersInjector.injectFilePickerHelper(instance, new FilePickerHelper());
      return instance;
    }

    /**
     * JobListFragment gets its own PaymentHelper. The instance is not shared with PaymentFragment
     * or the treatment fragments.
     */
    private JobListFragment injectJobListFragment2(JobListFragment instance) {
      JobListFragment_MembersInjector.injectPaymentHelper(instance, new PaymentHelper());
      return instance;
    }

    /**
     * PaymentFragment, JobListFragment, JobMyDetailFragment, IntercomBindFragment and
     * PaymentTreatmentsListFragment each get a distinct PaymentHelper. Whatever one helper holds
     * stays with its own fragment.
     */
    private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectPaymentHelper(instance, new PaymentHelper());
      return instance;
    }

    private PaymentTreatmentsListFragment injectPaymentTreatmentsListFragment2(
        PaymentTreatmentsListFragment instance) {
      // Same unscoped creation as the other payment-helper injections, so re-injecting this
      // fragment replaces its helper with a new object.
      PaymentTreatmentsListFragment_MembersInjector.injectPaymentHelper(instance, new PaymentHelper());
      return instance;
    }
  }

  // One instance per activity. None of its inject methods sets anything, so its work is handing
  // out fragment, view and view-model builders wired to this activity's retained component.
  private static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty, like the other activity inject methods below: activities get no injected fields from
     * this graph. Dependencies reach them only through view models and child components.
     */
    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectImageViewActivity(ImageViewActivity imageViewActivity) {
    }

    @Override
    public void injectIntercomActivity(IntercomActivity intercomActivity) {
    }

    @Override
    public void injectLiveStreamingActivity(LiveStreamingActivity liveStreamingActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectMasterActivity(MasterActivity masterActivity) {
    }

    @Override
    public void injectRegistrationStepOne(RegistrationStepOne registrationStepOne) {
    }

    @Override
    public void injectRegistrationStepSmsCodeConfirm(
        RegistrationStepSmsCodeConfirm registrationStepSmsCodeConfirm) {
    }

    @Override
    public void injectRegistrationStepThree(RegistrationStepThree registrationStepThree) {
    }

    @Override
    public void injectRegistrationStepTwo(RegistrationStepTwo registrationStepTwo) {
    }

    /**
     * Each call builds a new factory from the view-model key set and a fresh ViewModelCBuilder.
     * Hilt's view-model factory uses that builder to make a ViewModelC for each view model it
     * creates, then looks up the requested class in that component's map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Gathers one key per Hilt view model, each produced by that view model's key factory.
      // ImmutableSet.of collapses duplicates, so a repeated key would silently shrink the set
      // instead of failing.
      return ImmutableSet.<String>of(BarriersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePaymentSumViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HotelAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JobsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MasterMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MasterServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MetersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OffersListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PassesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentTreatmentsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PollDetailAnswerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PollsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReceiptPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReceiptsArchiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResultPayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TreatmentCreateViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another fresh builder per call. It uses the same two ancestors, so view models built from
      // it share the singleton's cached repositories.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder per call. Each carries this activity component, so fragments hosted
      // by this activity delegate their view-model factory back here.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Sits between the singleton and the activity components. Activity components built from it
  // share its ActivityRetainedLifecycle, which is created at most once per retained component.
  private static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned, because initialize hands that field to the
      // SwitchingProvider constructor. activityRetainedCImpl is already set by its field
      // initializer.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the lifecycle on its first get(), so getActivityRetainedLifecycle
      // returns the same object for the life of this component. Without the wrapper, each call
      // would return a separate lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component created from here receives this same retained component, so they
      // all share its cached lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, id 0. The default branch exists so that any other id fails loudly with
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the singleton, and no service type is injected through it, so it gives services
  // access to singleton-level bindings and nothing more.
  private static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component. It stores the three modules and builds providers for the app-wide bindings.
  // Every API service is made from the same cached WebService and OkHttpClient, and every
  // repository from its API service. Auth also uses GoLoginStorage, which reads the cached
  // SharedPreferences.
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private final ApiModule apiModule;

    private final ApplicationContextModule applicationContextModule;

    private final StorageModule storageModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provide*Provider field is a DoubleCheck wrapper. Its value is created on the first
     * get() and then reused for the life of this component, even when many components and threads
     * ask for it.
     */
    private Provider<WebService> provideWebServiceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<BarriersApiService> provideBarriersApiServiceProvider;

    /**
     * A bare provider that would construct a new BarriersRepositoryImpl on every get(). Callers
     * read the interface-typed binds provider instead, which caches one instance. The same pairing
     * holds for every *RepositoryImplProvider field below.
     */
    private Provider<BarriersRepositoryImpl> barriersRepositoryImplProvider;

    private Provider<BarriersRepository> bindsBarriersRepositoryProvider;

    private Provider<HotelApiService> provideHotelApiServiceProvider;

    private Provider<HotelRepositoryImpl> hotelRepositoryImplProvider;

    private Provider<HotelRepository> bindsHotelRepositoryProvider;

    /**
     * Holds the TreatmentsApiService that case 7 obtains from ApiModule's jobs provide method.
     * JobsRepositoryImpl in case 6 is its only consumer.
     */
    private Provider<TreatmentsApiService> provideJobsApiServiceProvider;

    private Provider<JobsRepositoryImpl> jobsRepositoryImplProvider;

    private Provider<JobsRepository> bindsJobsRepositoryProvider;

    private Provider<AuthApiService> provideAuthApiServiceProvider;

    /**
     * The single SharedPreferences object, read only by the GoLoginStorage provider. The
     * rating-date storage takes the context instead.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<GoLoginStorage> provideGoLoginStorageProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> bindsAuthRepositoryProvider;

    private Provider<DashboardApiService> provideDashboardApiServiceProvider;

    private Provider<DashboardRepositoryImpl> dashboardRepositoryImplProvider;

    private Provider<DashboardRepository> bindsDashboardRepositoryProvider;

    private Provider<ServicesApiService> provideServicesApiServiceProvider;

    private Provider<ServicesRepositoryImpl> servicesRepositoryImplProvider;

    private Provider<ServicesRepository> bindsServicesRepositoryProvider;

    private Provider<MetersApiService> provideMetersApiServiceProvider;

    private Provider<MetersRepositoryImpl> metersRepositoryImplProvider;

    private Provider<MetersRepository> bindsMetersRepositoryProvider;

    private Provider<NotificationsApiService> provideNotificationsApiServiceProvider;

    private Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

    private Provider<NotificationsRepository> bindsNotificationsRepositoryProvider;

    /**
     * The rating API service is consumed by OffersRepositoryImpl rather than by a repository of
     * its own.
     */
    private Provider<RatingApiService> provideRatingApiServiceProvider;

    private Provider<OffersRepositoryImpl> offersRepositoryImplProvider;

    private Provider<OffersRepository> bindsOfferRepositoryProvider;

    private Provider<PassesApiService> providePassesApiServiceProvider;

    private Provider<PassesRepositoryImpl> passesRepositoryImplProvider;

    private Provider<PassesRepository> bindsPassesRepositoryProvider;

    private Provider<PaymentApiService> providePaymentApiServiceProvider;

    private Provider<PaymentRepositoryImpl> paymentRepositoryImplProvider;

    private Provider<PaymentRepository> bindsPaymentRepositoryProvider;

    private Provider<PollsApiService> providePollsApiServiceProvider;

    private Provider<PollsRepositoryImpl> pollsRepositoryImplProvider;

    private Provider<PollsRepository> bindsPollsRepositoryProvider;

    /**
     * Read directly by ResultPayViewModel in the view-model switch. Unlike the other app-wide
     * bindings, it is never wrapped in a repository.
     */
    private Provider<LatestRatingDateStorage> provideLatestRatingDateStorageProvider;

    /**
     * The module fields are set before initialize. The switching providers read apiModule,
     * storageModule and applicationContextModule only inside get(), but those fields must be
     * non-null by the first call.
     */
    private SingletonCImpl(ApiModule apiModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        StorageModule storageModuleParam) {
      this.apiModule = apiModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.storageModule = storageModuleParam;
      initialize(apiModuleParam, applicationContextModuleParam, storageModuleParam);

    }

    /**
     * Not cached: each call builds a new OffersApiService from the shared WebService and
     * OkHttpClient. Only case 20 calls it, and DoubleCheck runs that case at most once, so one
     * instance exists per singleton.
     */
    private OffersApiService offersApiService() {
      return new OffersApiService(provideWebServiceProvider.get(), provideOkHttpClientProvider.get());
    }

    /**
     * No get() runs here; providers resolve each other lazily, so what matters is that every field
     * is set before the component is returned. The order simply lists dependencies before the
     * bindings that use them. Ids are not in line order: WebService is 2 and OkHttpClient is 3,
     * matching the switch cases below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final StorageModule storageModuleParam) {
      this.provideWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<WebService>(singletonCImpl, 2));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideBarriersApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BarriersApiService>(singletonCImpl, 1));
      // The impl provider is raw-cast and wrapped in DoubleCheck on the next line. That makes the
      // interface binding hand out one cached BarriersRepositoryImpl. Every repository below
      // repeats this two-line pairing.
      this.barriersRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.bindsBarriersRepositoryProvider = DoubleCheck.provider((Provider) barriersRepositoryImplProvider);
      this.provideHotelApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<HotelApiService>(singletonCImpl, 5));
      this.hotelRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 4);
      this.bindsHotelRepositoryProvider = DoubleCheck.provider((Provider) hotelRepositoryImplProvider);
      this.provideJobsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<TreatmentsApiService>(singletonCImpl, 7));
      this.jobsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 6);
      this.bindsJobsRepositoryProvider = DoubleCheck.provider((Provider) jobsRepositoryImplProvider);
      this.provideAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonCImpl, 9));
      // SharedPreferences (id 11) is assigned before GoLoginStorage (id 10), which reads it in its
      // case. Both are cached, so the login storage and the auth repository built on it see one
      // preferences object.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 11));
      this.provideGoLoginStorageProvider = DoubleCheck.provider(new SwitchingProvider<GoLoginStorage>(singletonCImpl, 10));
      // Case 8 needs both the auth API service and the login storage. Both provider fields are
      // assigned above, though it would also work if they were set later, since they are read only
      // inside get().
      this.authRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 8);
      this.bindsAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
      this.provideDashboardApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<DashboardApiService>(singletonCImpl, 13));
      this.dashboardRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 12);
      this.bindsDashboardRepositoryProvider = DoubleCheck.provider((Provider) dashboardRepositoryImplProvider);
      this.provideServicesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ServicesApiService>(singletonCImpl, 15));
      this.servicesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 14);
      this.bindsServicesRepositoryProvider = DoubleCheck.provider((Provider) servicesRepositoryImplProvider);
      this.provideMetersApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MetersApiService>(singletonCImpl, 17));
      this.metersRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.bindsMetersRepositoryProvider = DoubleCheck.provider((Provider) metersRepositoryImplProvider);
      this.provideNotificationsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsApiService>(singletonCImpl, 19));
      this.notificationsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.bindsNotificationsRepositoryProvider = DoubleCheck.provider((Provider) notificationsRepositoryImplProvider);
      this.provideRatingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<RatingApiService>(singletonCImpl, 21));
      this.offersRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 20);
      this.bindsOfferRepositoryProvider = DoubleCheck.provider((Provider) offersRepositoryImplProvider);
      this.providePassesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PassesApiService>(singletonCImpl, 23));
      this.passesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 22);
      this.bindsPassesRepositoryProvider = DoubleCheck.provider((Provider) passesRepositoryImplProvider);
      this.providePaymentApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentApiService>(singletonCImpl, 25));
      this.paymentRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.bindsPaymentRepositoryProvider = DoubleCheck.provider((Provider) paymentRepositoryImplProvider);
      this.providePollsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PollsApiService>(singletonCImpl, 27));
      this.pollsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 26);
      this.bindsPollsRepositoryProvider = DoubleCheck.provider((Provider) pollsRepositoryImplProvider);
      // Last assignment. After this every provider field is non-null, and any view model or
      // repository can be requested safely.
      this.provideLatestRatingDateStorageProvider = DoubleCheck.provider(new SwitchingProvider<LatestRatingDateStorage>(singletonCImpl, 28));
    }

    /**
     * Empty because the application class receives no injected fields from this graph.
     */
    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set because no binding in this graph contributes a value to this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained-component builder. Every build() from it gives a separate
      // ActivityRetainedCImpl with its own lifecycle, while all of them share this singleton's
      // cached bindings.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder that attaches straight to this singleton, with no retained or
      // activity component in between.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Maps ids 0 to 28 to one binding each. Repository cases call their API service provider, and
     * API service cases pull the cached WebService and OkHttpClient, so the first repository
     * request also creates those two shared objects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // pro.ixvevex.uk_moydom.data.repository.BarriersRepositoryImpl 
          // Example: the first bindsBarriersRepositoryProvider.get() runs this case. That asks for
          // case 1, which in turn triggers cases 2 and 3, and every later repository reuses the
          // cached results of 2 and 3.
          return (T) new BarriersRepositoryImpl(singletonCImpl.provideBarriersApiServiceProvider.get());

          case 1: // pro.ixvevex.uk_moydom.data.api.BarriersApiService 
          return (T) ApiModule_ProvideBarriersApiServiceFactory.provideBarriersApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // pro.ixvevex.uk_moydom.data.web.WebService 
          // WebService and OkHttpClient both take the application context from
          // ApplicationContextModule. Their DoubleCheck wrappers make each of these two cases run
          // only once.
          return (T) ApiModule_ProvideWebServiceFactory.provideWebService(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // okhttp3.OkHttpClient 
          return (T) ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // pro.ixvevex.uk_moydom.data.repository.HotelRepositoryImpl 
          return (T) new HotelRepositoryImpl(singletonCImpl.provideHotelApiServiceProvider.get());

          case 5: // pro.ixvevex.uk_moydom.data.api.HotelApiService 
          return (T) ApiModule_ProvideHotelApiServiceFactory.provideHotelApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 6: // pro.ixvevex.uk_moydom.data.repository.JobsRepositoryImpl 
          return (T) new JobsRepositoryImpl(singletonCImpl.provideJobsApiServiceProvider.get());

          case 7: // pro.ixvevex.uk_moydom.data.api.TreatmentsApiService 
          return (T) ApiModule_ProvideJobsApiServiceFactory.provideJobsApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 8: // pro.ixvevex.uk_moydom.data.repository.AuthRepositoryImpl 
          // The only repository in this graph with two dependencies: its API service and the login
          // storage. The storage is built on shared preferences in cases 10 and 11.
          return (T) new AuthRepositoryImpl(singletonCImpl.provideAuthApiServiceProvider.get(), singletonCImpl.provideGoLoginStorageProvider.get());

          case 9: // pro.ixvevex.uk_moydom.data.api.AuthApiService 
          return (T) ApiModule_ProvideAuthApiServiceFactory.provideAuthApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 10: // pro.ixvevex.uk_moydom.data.storage.GoLoginStorage 
          return (T) StorageModule_ProvideGoLoginStorageFactory.provideGoLoginStorage(singletonCImpl.storageModule, singletonCImpl.provideSharedPreferencesProvider.get());

          case 11: // android.content.SharedPreferences 
          // The preferences come from StorageModule and the application context. This case runs
          // once, because its provider is wrapped in DoubleCheck.
          return (T) StorageModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.storageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // pro.ixvevex.uk_moydom.data.repository.DashboardRepositoryImpl 
          return (T) new DashboardRepositoryImpl(singletonCImpl.provideDashboardApiServiceProvider.get());

          case 13: // pro.ixvevex.uk_moydom.data.api.DashboardApiService 
          return (T) ApiModule_ProvideDashboardApiServiceFactory.provideDashboardApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 14: // pro.ixvevex.uk_moydom.data.repository.ServicesRepositoryImpl 
          return (T) new ServicesRepositoryImpl(singletonCImpl.provideServicesApiServiceProvider.get());

          case 15: // pro.ixvevex.uk_moydom.data.api.ServicesApiService 
          return (T) ApiModule_ProvideServicesApiServiceFactory.provideServicesApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 16: // pro.ixvevex.uk_moydom.data.repository.MetersRepositoryImpl 
          return (T) new MetersRepositoryImpl(singletonCImpl.provideMetersApiServiceProvider.get());

          case 17: // pro.ixvevex.uk_moydom.data.api.MetersApiService 
          return (T) ApiModule_ProvideMetersApiServiceFactory.provideMetersApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 18: // pro.ixvevex.uk_moydom.data.repository.NotificationsRepositoryImpl 
          return (T) new NotificationsRepositoryImpl(singletonCImpl.provideNotificationsApiServiceProvider.get());

          case 19: // pro.ixvevex.uk_moydom.data.api.NotificationsApiService 
          return (T) ApiModule_ProvideNotificationsApiServiceFactory.provideNotificationsApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 20: // pro.ixvevex.uk_moydom.data.repository.OffersRepositoryImpl 
          // Combines the cached rating API service with a fresh OffersApiService from
          // offersApiService(). It is the one repository case that calls a helper method instead
          // of a provider for one of its arguments.
          return (T) new OffersRepositoryImpl(singletonCImpl.provideRatingApiServiceProvider.get(), singletonCImpl.offersApiService());

          case 21: // pro.ixvevex.uk_moydom.data.api.RatingApiService 
          return (T) ApiModule_ProvideRatingApiServiceFactory.provideRatingApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 22: // pro.ixvevex.uk_moydom.data.repository.PassesRepositoryImpl 
          return (T) new PassesRepositoryImpl(singletonCImpl.providePassesApiServiceProvider.get());

          case 23: // pro.ixvevex.uk_moydom.data.api.PassesApiService 
          return (T) ApiModule_ProvidePassesApiServiceFactory.providePassesApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 24: // pro.ixvevex.uk_moydom.data.repository.PaymentRepositoryImpl 
          return (T) new PaymentRepositoryImpl(singletonCImpl.providePaymentApiServiceProvider.get());

          case 25: // pro.ixvevex.uk_moydom.data.api.PaymentApiService 
          return (T) ApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 26: // pro.ixvevex.uk_moydom.data.repository.PollsRepositoryImpl 
          return (T) new PollsRepositoryImpl(singletonCImpl.providePollsApiServiceProvider.get());

          case 27: // pro.ixvevex.uk_moydom.data.api.PollsApiService 
          return (T) ApiModule_ProvidePollsApiServiceFactory.providePollsApiService(singletonCImpl.apiModule, singletonCImpl.provideWebServiceProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 28: // pro.ixvevex.uk_moydom.data.storage.LatestRatingDateStorage 
          // Takes the application context directly rather than the shared preferences from case
          // 11, unlike GoLoginStorage in case 10.
          return (T) StorageModule_ProvideLatestRatingDateStorageFactory.provideLatestRatingDateStorage(singletonCImpl.storageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Only reachable if a SwitchingProvider is created with an id outside 0 to 28.
          // initialize assigns no such id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no inputs beyond the singleton, so build() performs no requirement checks and always
  // succeeds.
  private static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
