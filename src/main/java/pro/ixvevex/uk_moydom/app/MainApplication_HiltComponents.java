/*
 * Declares the app's dependency-injection graph: one root component and seven nested child
 * components, each paired with a builder so the Hilt runtime managers can create them when needed.
 * The root SingletonC holds app-wide bindings from ApiModule, RepositoryModule, StorageModule and
 * the application context. The activity-retained and service components hang beneath the root, and
 * the activity, view model, fragment, view and view-with-fragment components nest further down. A
 * parent makes a child reachable only by installing that child's builder module, and the child
 * then sees every parent binding but not the reverse. The injector interfaces mixed into
 * ActivityC, FragmentC and SingletonC give each listed Android class an inject method, and the
 * paired view model key and binds modules let the view model factory build view models inside a
 * fresh ViewModelC.
 */
package pro.ixvevex.uk_moydom.app;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import pro.ixvevex.uk_moydom.bottom_sheet.MasterContactsFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.di.ApiModule;
import pro.ixvevex.uk_moydom.di.RepositoryModule;
import pro.ixvevex.uk_moydom.di.StorageModule;
import pro.ixvevex.uk_moydom.prezentation.activities.ChatActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.ForgotPasswordActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.ImageViewActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.IntercomActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.LiveStreamingActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.LoginActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.MainActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepOne_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepSmsCodeConfirm_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepThree_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.activities.RegistrationStepTwo_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAddress_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetApartmentList_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAuthor_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAutoPayCancel_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetBarrierInfo_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetChatHouseInfo_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetCleaningRating_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortPayDay_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortTime_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetContactSchedule_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetCountrySelect_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetOfferApprove_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPaymentReceipt_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPeriod_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetProfileSecurity_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetTreatmentCancel_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetUserRating_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatHouseFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ChatUkFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.CleaningRatingFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.DocumentFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.IntercomBindFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.JobDetailContentFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.MasterMainNoAddressFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersAddConfirmFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersAddFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersCalendarFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersDateFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferCreateFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDetailFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDevelopmentFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.PassCreateFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileApartmentAddFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileApartmentsListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileEmailChangeFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePasswordChangeFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePersonalChangeFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePhoneChangeFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfilePhoneSmsCodeFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceCreate_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceDetailRating_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceDetail_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ScheduleFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.ServicesAllFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.VideoFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessCheckFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessSmsCodeFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteDetailFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteSmsCodeFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BarriersViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BottomSheetBarriers_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.BottomSheetChangePaymentSum_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.ChangePaymentSumViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_intercom_info.BottomSheetIntercomInfo_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.documents_list.DocumentsListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.itercom.IntercomViewFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.TreatmentCreateViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobsViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.MasterJobsFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersContainerFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesContainerFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesListViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsContainerFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsContainerFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsListFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsListViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.profile_appartment_edit.ProfileApartmentEditFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page.ReceiptPageViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts.ReceiptsViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayViewModel_HiltModules;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddressContainer_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.ListFilesContainerFragment_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.MetersStatistics_GeneratedInjector;
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.PhoneInputLayout_GeneratedInjector;

/**
 * Pure holder with no state of its own: every component, builder and builder module is a nested
 * static type, so they are all referenced as MainApplication_HiltComponents.X, as the
 * subcomponents attributes below do.
 */
public final class MainApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; only its nested types are
   * ever used.
   */
  private MainApplication_HiltComponents() {}

  /**
   * Dagger's subcomponents attribute makes ServiceC a child of whichever component installs this
   * module, and puts ServiceC.Builder into that component's graph. SingletonC installs it, so each
   * ServiceC inherits every singleton-scoped binding.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not by an activity or fragment component, so every ViewModelC
   * is a child of the retained component. A view model can therefore depend on retained-scope and
   * singleton bindings, but not on activity or fragment bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets code that only knows ViewModelComponentBuilder, such as the view model factory reached
     * through the activity and fragment entry points, obtain the concrete ViewModelC.Builder from
     * the retained component's graph.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC a direct child of the root.
   * That position is what lets a retained component outlive individual ActivityC instances while
   * still using the app-wide bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedC.Builder to ActivityRetainedComponentBuilder. This is the type
     * returned by the ActivityRetainedComponentBuilder entry point on SingletonC, so the
     * retained-component manager can build one without naming this class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each ActivityC is created beneath a retained
   * component. Bindings scoped to the retained component are shared by successive ActivityC
   * instances of the same logical activity.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplies the ActivityComponentBuilder that ActivityRetainedC exposes through
     * ActivityComponentBuilderEntryPoint. The activity component manager reads it from there,
     * passes the activity in and calls build.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * FragmentC installs this module, so a ViewWithFragmentC can see fragment-scoped bindings as
   * well as everything from ActivityC and above.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Satisfies the ViewWithFragmentComponentBuilder that FragmentC returns through
     * ViewWithFragmentComponentBuilderEntryPoint. Removing either this binding or the module from
     * FragmentC breaks that entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so a ViewC sits directly under an activity component and has
   * no access to any fragment's bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs the ViewComponentBuilder returned by ActivityC through ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes every FragmentC a child of the activity component for the
   * activity hosting the fragment. Fragment injection can therefore use activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Provides the FragmentComponentBuilder that ActivityC returns through
     * FragmentComponentBuilderEntryPoint. The fragment component manager uses it to create one
     * FragmentC per fragment it injects.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Lists no modules of its own and no injector interfaces, so a ServiceC offers only what
   * SingletonC offers. Injecting a service class would require adding that class's injector
   * interface to these supertypes.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * The empty body is enough, because the setter for the service instance and the build method
     * are inherited from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Besides the factory's own module, this list holds a binds module for each of 21 view models;
   * each contributes its view model to the keyed map that ViewModelFactoriesEntryPoint exposes.
   * For example, when a screen requests PaymentViewModel, the factory builds a fresh ViewModelC,
   * looks up that class's entry in the map and invokes the provider, which can pull repositories
   * and other bindings from ActivityRetainedC and SingletonC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          BarriersViewModel_HiltModules.BindsModule.class,
          ChangePaymentSumViewModel_HiltModules.BindsModule.class,
          HotelAnalyticsViewModel_HiltModules.BindsModule.class,
          JobsViewModel_HiltModules.BindsModule.class,
          MasterMainViewModel_HiltModules.BindsModule.class,
          MasterServicesViewModel_HiltModules.BindsModule.class,
          MetersViewModel_HiltModules.BindsModule.class,
          NotificationDetailViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OffersListViewModel_HiltModules.BindsModule.class,
          PassesListViewModel_HiltModules.BindsModule.class,
          PaymentHistoryViewModel_HiltModules.BindsModule.class,
          PaymentTreatmentsListViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PollDetailAnswerViewModel_HiltModules.BindsModule.class,
          PollsListViewModel_HiltModules.BindsModule.class,
          ReceiptPageViewModel_HiltModules.BindsModule.class,
          ReceiptsArchiveViewModel_HiltModules.BindsModule.class,
          ReceiptsViewModel_HiltModules.BindsModule.class,
          ResultPayViewModel_HiltModules.BindsModule.class,
          TreatmentCreateViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // A new ViewModelC is built for each view model instance. The factory passes in that view
    // model's saved-state handle through the inherited ViewModelComponentBuilder methods before
    // calling build, so bindings inside this component can receive the handle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs ActivityCBuilderModule and ViewModelCBuilderModule, which makes ActivityC and
   * ViewModelC its children. Its key modules name the same 21 view models, in the same order, as
   * the binds modules on ViewModelC, and the two lists must stay paired. A view model with a key
   * entry but no binds entry would be treated as injectable yet have no provider in ViewModelC,
   * while the reverse would leave the factory unaware of that view model.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          BarriersViewModel_HiltModules.KeyModule.class,
          ChangePaymentSumViewModel_HiltModules.KeyModule.class,
          HotelAnalyticsViewModel_HiltModules.KeyModule.class,
          JobsViewModel_HiltModules.KeyModule.class,
          MasterMainViewModel_HiltModules.KeyModule.class,
          MasterServicesViewModel_HiltModules.KeyModule.class,
          MetersViewModel_HiltModules.KeyModule.class,
          NotificationDetailViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OffersListViewModel_HiltModules.KeyModule.class,
          PassesListViewModel_HiltModules.KeyModule.class,
          PaymentHistoryViewModel_HiltModules.KeyModule.class,
          PaymentTreatmentsListViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PollDetailAnswerViewModel_HiltModules.KeyModule.class,
          PollsListViewModel_HiltModules.KeyModule.class,
          ReceiptPageViewModel_HiltModules.KeyModule.class,
          ReceiptsArchiveViewModel_HiltModules.KeyModule.class,
          ReceiptsViewModel_HiltModules.KeyModule.class,
          ResultPayViewModel_HiltModules.KeyModule.class,
          TreatmentCreateViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // No seed arguments are needed; the retained-component manager obtains this builder from
    // SingletonC through the ActivityRetainedComponentBuilder entry point and calls build once per
    // retained scope.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs the fragment and view builder modules, making FragmentC and ViewC its children. It
   * also installs the activity modules that bind the Activity instance and the default view model
   * factory. The three view model entry points give the activity its factory, which checks the key
   * set held by ActivityRetainedC. The twelve injector interfaces supply inject methods for the
   * listed activities.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ChatActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MasterActivity_GeneratedInjector,
      RegistrationStepOne_GeneratedInjector,
      RegistrationStepTwo_GeneratedInjector,
      RegistrationStepThree_GeneratedInjector,
      IntercomActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      LiveStreamingActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      ImageViewActivity_GeneratedInjector,
      RegistrationStepSmsCodeConfirm_GeneratedInjector,
      GeneratedComponent {
    // Each activity instance gets its own ActivityC, with the activity passed to the inherited
    // builder setter before build. Because its parent is ActivityRetainedC, a recreated activity
    // gets a new ActivityC while the retained parent and its view models are kept.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces, so a view injected through ViewC sees only bindings
   * from ActivityC, ActivityRetainedC and SingletonC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The view being injected is passed through the setter inherited from ViewComponentBuilder
     * before build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs only the view-with-fragment builder module, so its other bindings come from ActivityC
   * and above. The fragment entry point hands each fragment the default view model factory, and
   * the entry point for views with fragment bindings lets views created inside a fragment build a
   * ViewWithFragmentC. Each listed injector interface adds one inject method; a class absent from
   * this list cannot be injected through FragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      ListFilesContainerFragment_GeneratedInjector,
      PhoneInputLayout_GeneratedInjector,
      MetersStatistics_GeneratedInjector,
      AddressContainer_GeneratedInjector,
      AddFileContainerFragment_GeneratedInjector,
      IntercomBindFragment_GeneratedInjector,
      MasterMainNoAddressFragment_GeneratedInjector,
      CleaningRatingFragment_GeneratedInjector,
      DocumentFragment_GeneratedInjector,
      OfferDetailFragment_GeneratedInjector,
      OfferDevelopmentFragment_GeneratedInjector,
      OfferCreateFragment_GeneratedInjector,
      OfferFragment_GeneratedInjector,
      ChatHouseFragment_GeneratedInjector,
      ChatUkFragment_GeneratedInjector,
      PassCreateFragment_GeneratedInjector,
      JobDetailContentFragment_GeneratedInjector,
      JobMyDetailFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfilePersonalChangeFragment_GeneratedInjector,
      ProfileEmailChangeFragment_GeneratedInjector,
      ProfilePasswordChangeFragment_GeneratedInjector,
      ProfilePhoneSmsCodeFragment_GeneratedInjector,
      ProfilePhoneChangeFragment_GeneratedInjector,
      ProfileApartmentsListFragment_GeneratedInjector,
      ProfileApartmentAddFragment_GeneratedInjector,
      MetersCalendarFragment_GeneratedInjector,
      MetersAddFragment_GeneratedInjector,
      MetersAddConfirmFragment_GeneratedInjector,
      VoteDetailFragment_GeneratedInjector,
      VoteFragment_GeneratedInjector,
      VoteAccessSmsCodeFragment_GeneratedInjector,
      VoteAccessCheckFragment_GeneratedInjector,
      VoteAccessFragment_GeneratedInjector,
      VoteSmsCodeFragment_GeneratedInjector,
      MetersDateFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      ServicesAllFragment_GeneratedInjector,
      PsServiceDetailRating_GeneratedInjector,
      PsServiceDetail_GeneratedInjector,
      PsServiceCreate_GeneratedInjector,
      ScheduleFragment_GeneratedInjector,
      BottomSheetUserRating_GeneratedInjector,
      BottomSheetTreatmentCancel_GeneratedInjector,
      BottomSheetProfileSecurity_GeneratedInjector,
      BottomSheetPeriod_GeneratedInjector,
      BottomSheetPaymentReceipt_GeneratedInjector,
      BottomSheetOfferApprove_GeneratedInjector,
      BottomSheetCountrySelect_GeneratedInjector,
      BottomSheetContactSchedule_GeneratedInjector,
      BottomSheetComfortTime_GeneratedInjector,
      BottomSheetComfortPayDay_GeneratedInjector,
      BottomSheetCleaningRating_GeneratedInjector,
      BottomSheetChatHouseInfo_GeneratedInjector,
      BottomSheetBarrierInfo_GeneratedInjector,
      BottomSheetAutoPayCancel_GeneratedInjector,
      BottomSheetAuthor_GeneratedInjector,
      BottomSheetApartmentList_GeneratedInjector,
      BottomSheetAddress_GeneratedInjector,
      MasterContactsFragment_GeneratedInjector,
      BottomSheetBarriers_GeneratedInjector,
      ResultPayFragment_GeneratedInjector,
      ReceiptPageFragment_GeneratedInjector,
      BottomSheetChangePaymentSum_GeneratedInjector,
      PaymentTreatmentsListFragment_GeneratedInjector,
      ReceiptsArchiveFragment_GeneratedInjector,
      BottomSheetIntercomInfo_GeneratedInjector,
      PollDetailAnswerFragment_GeneratedInjector,
      NotificationDetailFragment_GeneratedInjector,
      OffersListFragment_GeneratedInjector,
      PassesListFragment_GeneratedInjector,
      OffersContainerFragment_GeneratedInjector,
      PaymentTreatmentsContainerFragment_GeneratedInjector,
      MasterJobsFragment_GeneratedInjector,
      HotelAnalyticsFragment_GeneratedInjector,
      PassesContainerFragment_GeneratedInjector,
      NotificationsListFragment_GeneratedInjector,
      ProfileApartmentEditFragment_GeneratedInjector,
      ReceiptsFragment_GeneratedInjector,
      PaymentHistoryFragment_GeneratedInjector,
      MetersFragment_GeneratedInjector,
      PollsListFragment_GeneratedInjector,
      MasterServicesFragment_GeneratedInjector,
      DocumentsListFragment_GeneratedInjector,
      PollsContainerFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      MasterMainFragment_GeneratedInjector,
      JobListFragment_GeneratedInjector,
      JobCreateFragment_GeneratedInjector,
      IntercomViewFragment_GeneratedInjector {
    // One FragmentC is built per injected fragment from the ActivityC of its host, with the
    // fragment passed to the inherited setter first.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of FragmentC with no modules of its own, so a view that needs fragment-level bindings
   * is injected from here rather than from ViewC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The view is supplied through the setter inherited from ViewWithFragmentComponentBuilder
     * before build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class,
          StorageModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      MainApplication_GeneratedInjector {
  }
}
