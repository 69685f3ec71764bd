/*
 * Gives typed access to the views of the master_main_fragment layout, so callers never look them
 * up by id themselves. Control enters through one of the inflate overloads or directly through
 * bind. inflate builds the view tree from the layout resource and then calls bind, which finds
 * each required child by id and passes them all, in a fixed order, to the private constructor.
 * Since bind throws as soon as one id cannot be found, any instance it returns has every public
 * field set to a live view. The fields are final and set once, so a binding stays tied to the one
 * tree it was built from; inflating again means making a new binding.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so the static factories are the only way to get an instance.
 */
public final class MasterMainFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView apartment;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final MaterialButton masterMainButtonAllServices;

    /**
     * Typed as a MaterialCardView rather than a button class, so any click handling goes through
     * ordinary View listeners set on the card.
     */
    @NonNull
    public final MaterialCardView masterMainButtonUkNotifications;

    @NonNull
    public final MaterialTextView masterMainButtonUkNotificationsText;

    @NonNull
    public final ConstraintLayout masterMainConstraintHotel;

    @NonNull
    public final ConstraintLayout masterMainConstraintHotelIncomeSumm;

    @NonNull
    public final ConstraintLayout masterMainConstraintPayment;

    @NonNull
    public final ConstraintLayout masterMainConstraintPaymentSumm;

    @NonNull
    public final ConstraintLayout masterMainConstraintPribor;

    @NonNull
    public final ConstraintLayout masterMainConstraintPriborIcons;

    @NonNull
    public final ConstraintLayout masterMainConstraintProfile;

    @NonNull
    public final ConstraintLayout masterMainConstraintToday;

    @NonNull
    public final ConstraintLayout masterMainConstraintTop;

    @NonNull
    public final ConstraintLayout masterMainConstraintUserApartment;

    @NonNull
    public final AppCompatImageView masterMainImageviewHotel;

    @NonNull
    public final AppCompatImageView masterMainImageviewPayment;

    @NonNull
    public final AppCompatImageView masterMainImageviewPribor;

    @NonNull
    public final AppCompatImageView masterMainImageviewPriborIconElectro;

    @NonNull
    public final AppCompatImageView masterMainImageviewPriborIconGas;

    @NonNull
    public final AppCompatImageView masterMainImageviewPriborIconTemerature;

    @NonNull
    public final AppCompatImageView masterMainImageviewPriborIconWater;

    /**
     * bind only checks that both lists exist; it sets no adapter and no layout manager. The caller
     * must supply both before a RecyclerView lays out any items.
     */
    @NonNull
    public final RecyclerView masterMainRecycleviewBanners;

    @NonNull
    public final RecyclerView masterMainRecycleviewServices;

    /**
     * The text view fields come back with whatever text the layout declares; nothing in this class
     * writes text, visibility or listeners to any view.
     */
    @NonNull
    public final MaterialTextView masterMainTextviewDescriptionHotel;

    @NonNull
    public final MaterialTextView masterMainTextviewDescriptionPayment;

    @NonNull
    public final MaterialTextView masterMainTextviewDescriptionPribor;

    @NonNull
    public final MaterialTextView masterMainTextviewHotelIncomeKoop;

    @NonNull
    public final MaterialTextView masterMainTextviewHotelIncomeRur;

    @NonNull
    public final MaterialTextView masterMainTextviewPaymentSummKoop;

    @NonNull
    public final MaterialTextView masterMainTextviewPaymentSummRur;

    @NonNull
    public final MaterialTextView masterMainTextviewTitleHotel;

    @NonNull
    public final MaterialTextView masterMainTextviewTitlePayment;

    @NonNull
    public final MaterialTextView masterMainTextviewTitlePribor;

    @NonNull
    public final MaterialTextView masterMainTextviewTodayTitle;

    @NonNull
    public final AppCompatImageButton masterMainTopNotificationImage;

    /**
     * A CircleImageView from the de.hdodenhof library; bind treats it like any other view and
     * checks only that it is present with the right class.
     */
    @NonNull
    public final CircleImageView masterMainTopPhoto;

    @NonNull
    public final MaterialTextView newNotifications;

    @NonNull
    public final AppCompatImageView notificationsArrow;

    @NonNull
    public final AppCompatImageView notificationsMarker;

    /**
     * The two preloader views are bound like the rest. bind sets no visibility, so the start state
     * is whatever the layout declares until the caller changes it.
     */
    @NonNull
    public final ConstraintLayout preloaderConstraint;

    @NonNull
    public final ProgressBar preloaderProgressbar;

    /**
     * No refresh listener is registered here; a pull gesture does nothing useful until the caller
     * attaches one.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialTextView today;

    @NonNull
    public final MaterialTextView userName;

    /**
     * Takes the root plus one argument per public field, in the same order as the field list. bind
     * passes them by position, and many neighbours share a type such as ConstraintLayout or
     * MaterialTextView, so reordering parameters here without changing that call would quietly
     * swap views rather than fail to compile.
     */
    private MasterMainFragmentBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialTextView apartment, @NonNull ConstraintLayout content,
                                      @NonNull MaterialButton masterMainButtonAllServices,
                                      @NonNull MaterialCardView masterMainButtonUkNotifications,
                                      @NonNull MaterialTextView masterMainButtonUkNotificationsText,
                                      @NonNull ConstraintLayout masterMainConstraintHotel,
                                      @NonNull ConstraintLayout masterMainConstraintHotelIncomeSumm,
                                      @NonNull ConstraintLayout masterMainConstraintPayment,
                                      @NonNull ConstraintLayout masterMainConstraintPaymentSumm,
                                      @NonNull ConstraintLayout masterMainConstraintPribor,
                                      @NonNull ConstraintLayout masterMainConstraintPriborIcons,
                                      @NonNull ConstraintLayout masterMainConstraintProfile,
                                      @NonNull ConstraintLayout masterMainConstraintToday,
                                      @NonNull ConstraintLayout masterMainConstraintTop,
                                      @NonNull ConstraintLayout masterMainConstraintUserApartment,
                                      @NonNull AppCompatImageView masterMainImageviewHotel,
                                      @NonNull AppCompatImageView masterMainImageviewPayment,
                                      @NonNull AppCompatImageView masterMainImageviewPribor,
                                      @NonNull AppCompatImageView masterMainImageviewPriborIconElectro,
                                      @NonNull AppCompatImageView masterMainImageviewPriborIconGas,
                                      @NonNull AppCompatImageView masterMainImageviewPriborIconTemerature,
                                      @NonNull AppCompatImageView masterMainImageviewPriborIconWater,
                                      @NonNull RecyclerView masterMainRecycleviewBanners, @NonNull RecyclerView masterMainRecycleviewServices,
                                      @NonNull MaterialTextView masterMainTextviewDescriptionHotel,
                                      @NonNull MaterialTextView masterMainTextviewDescriptionPayment,
                                      @NonNull MaterialTextView masterMainTextviewDescriptionPribor,
                                      @NonNull MaterialTextView masterMainTextviewHotelIncomeKoop,
                                      @NonNull MaterialTextView masterMainTextviewHotelIncomeRur,
                                      @NonNull MaterialTextView masterMainTextviewPaymentSummKoop,
                                      @NonNull MaterialTextView masterMainTextviewPaymentSummRur,
                                      @NonNull MaterialTextView masterMainTextviewTitleHotel, @NonNull MaterialTextView masterMainTextviewTitlePayment,
                                      @NonNull MaterialTextView masterMainTextviewTitlePribor, @NonNull MaterialTextView masterMainTextviewTodayTitle,
                                      @NonNull AppCompatImageButton masterMainTopNotificationImage, @NonNull CircleImageView masterMainTopPhoto,
                                      @NonNull MaterialTextView newNotifications, @NonNull AppCompatImageView notificationsArrow,
                                      @NonNull AppCompatImageView notificationsMarker, @NonNull ConstraintLayout preloaderConstraint,
                                      @NonNull ProgressBar preloaderProgressbar, @NonNull SwipeRefreshLayout swipeRefresh,
                                      @NonNull MaterialTextView today, @NonNull MaterialTextView userName) {
        this.rootView = rootView;
        this.apartment = apartment;
        this.content = content;
        this.masterMainButtonAllServices = masterMainButtonAllServices;
        this.masterMainButtonUkNotifications = masterMainButtonUkNotifications;
        this.masterMainButtonUkNotificationsText = masterMainButtonUkNotificationsText;
        this.masterMainConstraintHotel = masterMainConstraintHotel;
        this.masterMainConstraintHotelIncomeSumm = masterMainConstraintHotelIncomeSumm;
        this.masterMainConstraintPayment = masterMainConstraintPayment;
        this.masterMainConstraintPaymentSumm = masterMainConstraintPaymentSumm;
        this.masterMainConstraintPribor = masterMainConstraintPribor;
        this.masterMainConstraintPriborIcons = masterMainConstraintPriborIcons;
        this.masterMainConstraintProfile = masterMainConstraintProfile;
        this.masterMainConstraintToday = masterMainConstraintToday;
        this.masterMainConstraintTop = masterMainConstraintTop;
        this.masterMainConstraintUserApartment = masterMainConstraintUserApartment;
        this.masterMainImageviewHotel = masterMainImageviewHotel;
        this.masterMainImageviewPayment = masterMainImageviewPayment;
        this.masterMainImageviewPribor = masterMainImageviewPribor;
        this.masterMainImageviewPriborIconElectro = masterMainImageviewPriborIconElectro;
        this.masterMainImageviewPriborIconGas = masterMainImageviewPriborIconGas;
        this.masterMainImageviewPriborIconTemerature = masterMainImageviewPriborIconTemerature;
        this.masterMainImageviewPriborIconWater = masterMainImageviewPriborIconWater;
        this.masterMainRecycleviewBanners = masterMainRecycleviewBanners;
        this.masterMainRecycleviewServices = masterMainRecycleviewServices;
        this.masterMainTextviewDescriptionHotel = masterMainTextviewDescriptionHotel;
        this.masterMainTextviewDescriptionPayment = masterMainTextviewDescriptionPayment;
        this.masterMainTextviewDescriptionPribor = masterMainTextviewDescriptionPribor;
        this.masterMainTextviewHotelIncomeKoop = masterMainTextviewHotelIncomeKoop;
        this.masterMainTextviewHotelIncomeRur = masterMainTextviewHotelIncomeRur;
        this.masterMainTextviewPaymentSummKoop = masterMainTextviewPaymentSummKoop;
        this.masterMainTextviewPaymentSummRur = masterMainTextviewPaymentSummRur;
        this.masterMainTextviewTitleHotel = masterMainTextviewTitleHotel;
        this.masterMainTextviewTitlePayment = masterMainTextviewTitlePayment;
        this.masterMainTextviewTitlePribor = masterMainTextviewTitlePribor;
        this.masterMainTextviewTodayTitle = masterMainTextviewTodayTitle;
        this.masterMainTopNotificationImage = masterMainTopNotificationImage;
        this.masterMainTopPhoto = masterMainTopPhoto;
        this.newNotifications = newNotifications;
        this.notificationsArrow = notificationsArrow;
        this.notificationsMarker = notificationsMarker;
        this.preloaderConstraint = preloaderConstraint;
        this.preloaderProgressbar = preloaderProgressbar;
        this.swipeRefresh = swipeRefresh;
        this.today = today;
        this.userName = userName;
    }

    /**
     * Satisfies ViewBinding while returning the narrower ConstraintLayout type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view that bind received, not a copy; adding it to a hierarchy moves
        // the very views the public fields point to.
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent. Without a parent, the inflater creates no
     * LayoutParams for the layout's root element, so root attributes such as layout_width take no
     * effect until the view is added to a container.
     */
    @NonNull
    public static MasterMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls addView on
     * it. When attachToParent is false, parent may be null and serves only for LayoutParams.
     */
    @NonNull
    public static MasterMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching is wanted. When
        // LayoutInflater attaches, it returns the parent rather than the new view, and bind needs
        // the layout's own root. Passing the parent anyway still lets the inflater build the
        // root's LayoutParams from the parent's type.
        View root = inflater.inflate(R.layout.master_main_fragment, parent, false);
        // Adding the view by hand after inflation gives the same hierarchy as letting the inflater
        // attach it, while root keeps pointing at the inflated layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required id, bind throws here. With attachToParent true, the view
        // has already been added to parent by then and stays there.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all the required ids, not only one just made by inflate,
     * such as a view some other code already inflated. The view itself must be a ConstraintLayout,
     * or the cast before the constructor call throws ClassCastException.
     */
    @NonNull
    public static MasterMainFragmentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing ends the search with its id.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the throw
        // below, with id still holding the id it was looking for. For instance, if apartment is
        // found but content is not, the break at the content check leaves id equal to
        // R.id.content, and only that id is reported.
        missingId: {
            id = R.id.apartment;
            // findChildViewById searches the descendants of rootView and returns null when nothing
            // matches. The result type is inferred from the variable, so a view that has this id
            // but another class fails with ClassCastException on this line rather than with the
            // missing-view message.
            MaterialTextView apartment = ViewBindings.findChildViewById(rootView, id);
            if (apartment == null) {
                break missingId;
            }

            // A null here means the id is absent from the whole subtree. Every check uses the same
            // test and the same break, so adding a new required view means copying this pattern
            // and adding a constructor argument.
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Lookups run in field order, and that order matters only for reporting. When several
            // ids are missing, the message names just the first one in this sequence, and fixing
            // it may reveal the next.
            id = R.id.master_main_button_all_services;
            MaterialButton masterMainButtonAllServices = ViewBindings.findChildViewById(rootView, id);
            if (masterMainButtonAllServices == null) {
                break missingId;
            }

            id = R.id.master_main_button_uk_notifications;
            MaterialCardView masterMainButtonUkNotifications = ViewBindings.findChildViewById(rootView, id);
            if (masterMainButtonUkNotifications == null) {
                break missingId;
            }

            id = R.id.master_main_button_uk_notifications_text;
            MaterialTextView masterMainButtonUkNotificationsText = ViewBindings.findChildViewById(rootView, id);
            if (masterMainButtonUkNotificationsText == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_hotel;
            ConstraintLayout masterMainConstraintHotel = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintHotel == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_hotel_income_summ;
            ConstraintLayout masterMainConstraintHotelIncomeSumm = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintHotelIncomeSumm == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_payment;
            ConstraintLayout masterMainConstraintPayment = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintPayment == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_payment_summ;
            ConstraintLayout masterMainConstraintPaymentSumm = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintPaymentSumm == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_pribor;
            ConstraintLayout masterMainConstraintPribor = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintPribor == null) {
                break missingId;
            }

            // Only existence anywhere under the root is checked. The four icon views below are
            // found independently, so moving them out of this container in the layout would not
            // make bind fail.
            id = R.id.master_main_constraint_pribor_icons;
            ConstraintLayout masterMainConstraintPriborIcons = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintPriborIcons == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_profile;
            ConstraintLayout masterMainConstraintProfile = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintProfile == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_today;
            ConstraintLayout masterMainConstraintToday = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintToday == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_top;
            ConstraintLayout masterMainConstraintTop = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintTop == null) {
                break missingId;
            }

            id = R.id.master_main_constraint_user_apartment;
            ConstraintLayout masterMainConstraintUserApartment = ViewBindings.findChildViewById(rootView, id);
            if (masterMainConstraintUserApartment == null) {
                break missingId;
            }

            id = R.id.master_main_imageview_hotel;
            AppCompatImageView masterMainImageviewHotel = ViewBindings.findChildViewById(rootView, id);
            if (masterMainImageviewHotel == null) {
                break missingId;
            }

            id = R.id.master_main_imageview_payment;
            AppCompatImageView masterMainImageviewPayment = ViewBindings.findChildViewById(rootView, id);
            if (masterMainImageviewPayment == null) {
                break missingId;
            }

            id = R.id.master_main_imageview_pribor;
            AppCompatImageView masterMainImageviewPribor = ViewBindings.findChildViewById(rootView, id);
            if (masterMainImageviewPribor == null) {
                break missingId;
            }

            id = R.id.master_main_imageview_pribor_icon_electro;
            AppCompatImageView masterMainImageviewPriborIconElectro = ViewBindings.findChildViewById(rootView, id);
            if (masterMainImageviewPriborIconElectro == null) {
                break missingId;
            }

            id = R.id.master_main_imageview_pribor_icon_gas;
            AppCompatImageView masterMainImageviewPriborIconGas = ViewBindings.findChildViewById(rootView, id);
            if (masterMainImageviewPriborIconGas == null) {
                break missingId;
            }

            // The id name keeps the spelling of the layout resource. Renaming the id in the layout
            // changes the generated R field, and this line would then stop compiling instead of
            // failing at run time.
            id = R.id.master_main_imageview_pribor_icon_temerature;
            AppCompatImageView masterMainImageviewPriborIconTemerature = ViewBindings.findChildViewById(rootView, id);
            if (masterMainImageviewPriborIconTemerature == null) {
                break missingId;
            }

            id = R.id.master_main_imageview_pribor_icon_water;
            AppCompatImageView masterMainImageviewPriborIconWater = ViewBindings.findChildViewById(rootView, id);
            if (masterMainImageviewPriborIconWater == null) {
                break missingId;
            }

            // Both RecyclerViews are required, so a layout variant that leaves either one out
            // makes bind throw rather than return a binding with a null list.
            id = R.id.master_main_recycleview_banners;
            RecyclerView masterMainRecycleviewBanners = ViewBindings.findChildViewById(rootView, id);
            if (masterMainRecycleviewBanners == null) {
                break missingId;
            }

            id = R.id.master_main_recycleview_services;
            RecyclerView masterMainRecycleviewServices = ViewBindings.findChildViewById(rootView, id);
            if (masterMainRecycleviewServices == null) {
                break missingId;
            }

            id = R.id.master_main_textview_description_hotel;
            MaterialTextView masterMainTextviewDescriptionHotel = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewDescriptionHotel == null) {
                break missingId;
            }

            id = R.id.master_main_textview_description_payment;
            MaterialTextView masterMainTextviewDescriptionPayment = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewDescriptionPayment == null) {
                break missingId;
            }

            id = R.id.master_main_textview_description_pribor;
            MaterialTextView masterMainTextviewDescriptionPribor = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewDescriptionPribor == null) {
                break missingId;
            }

            // The Koop and Rur text views come in pairs for two sums, and each view of a pair is
            // looked up on its own; one missing view of a pair fails the whole bind.
            id = R.id.master_main_textview_hotel_income_koop;
            MaterialTextView masterMainTextviewHotelIncomeKoop = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewHotelIncomeKoop == null) {
                break missingId;
            }

            id = R.id.master_main_textview_hotel_income_rur;
            MaterialTextView masterMainTextviewHotelIncomeRur = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewHotelIncomeRur == null) {
                break missingId;
            }

            id = R.id.master_main_textview_payment_summ_koop;
            MaterialTextView masterMainTextviewPaymentSummKoop = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewPaymentSummKoop == null) {
                break missingId;
            }

            id = R.id.master_main_textview_payment_summ_rur;
            MaterialTextView masterMainTextviewPaymentSummRur = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewPaymentSummRur == null) {
                break missingId;
            }

            id = R.id.master_main_textview_title_hotel;
            MaterialTextView masterMainTextviewTitleHotel = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewTitleHotel == null) {
                break missingId;
            }

            id = R.id.master_main_textview_title_payment;
            MaterialTextView masterMainTextviewTitlePayment = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewTitlePayment == null) {
                break missingId;
            }

            id = R.id.master_main_textview_title_pribor;
            MaterialTextView masterMainTextviewTitlePribor = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewTitlePribor == null) {
                break missingId;
            }

            id = R.id.master_main_textview_today_title;
            MaterialTextView masterMainTextviewTodayTitle = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTextviewTodayTitle == null) {
                break missingId;
            }

            // Typed as AppCompatImageButton, so the view with this id must be that class or a
            // subclass, or the assignment throws ClassCastException.
            id = R.id.master_main_top_notification_image;
            AppCompatImageButton masterMainTopNotificationImage = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTopNotificationImage == null) {
                break missingId;
            }

            id = R.id.master_main_top_photo;
            CircleImageView masterMainTopPhoto = ViewBindings.findChildViewById(rootView, id);
            if (masterMainTopPhoto == null) {
                break missingId;
            }

            id = R.id.new_notifications;
            MaterialTextView newNotifications = ViewBindings.findChildViewById(rootView, id);
            if (newNotifications == null) {
                break missingId;
            }

            id = R.id.notifications_arrow;
            AppCompatImageView notificationsArrow = ViewBindings.findChildViewById(rootView, id);
            if (notificationsArrow == null) {
                break missingId;
            }

            id = R.id.notifications_marker;
            AppCompatImageView notificationsMarker = ViewBindings.findChildViewById(rootView, id);
            if (notificationsMarker == null) {
                break missingId;
            }

            id = R.id.preloader_constraint;
            ConstraintLayout preloaderConstraint = ViewBindings.findChildViewById(rootView, id);
            if (preloaderConstraint == null) {
                break missingId;
            }

            id = R.id.preloader_progressbar;
            ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (preloaderProgressbar == null) {
                break missingId;
            }

            // Unlike the other ids, this one is camelCase; the R field name has to match the
            // layout's id text exactly, so it cannot be written in the snake_case used above.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.today;
            MaterialTextView today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            // The last of the 45 lookups; reaching the return below means every required view was
            // found.
            id = R.id.user_name;
            MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every lookup has succeeded. A root
            // of the wrong type that is also missing an id therefore reports the missing id first,
            // and the ClassCastException appears only once all ids are present.
            return new MasterMainFragmentBinding((ConstraintLayout) rootView, apartment, content,
                    masterMainButtonAllServices, masterMainButtonUkNotifications,
                    masterMainButtonUkNotificationsText, masterMainConstraintHotel,
                    masterMainConstraintHotelIncomeSumm, masterMainConstraintPayment,
                    masterMainConstraintPaymentSumm, masterMainConstraintPribor, masterMainConstraintPriborIcons,
                    masterMainConstraintProfile, masterMainConstraintToday, masterMainConstraintTop,
                    masterMainConstraintUserApartment, masterMainImageviewHotel, masterMainImageviewPayment,
                    masterMainImageviewPribor, masterMainImageviewPriborIconElectro,
                    masterMainImageviewPriborIconGas, masterMainImageviewPriborIconTemerature,
                    masterMainImageviewPriborIconWater, masterMainRecycleviewBanners, masterMainRecycleviewServices,
                    masterMainTextviewDescriptionHotel, masterMainTextviewDescriptionPayment,
                    masterMainTextviewDescriptionPribor, masterMainTextviewHotelIncomeKoop,
                    masterMainTextviewHotelIncomeRur, masterMainTextviewPaymentSummKoop,
                    masterMainTextviewPaymentSummRur, masterMainTextviewTitleHotel,
                    masterMainTextviewTitlePayment, masterMainTextviewTitlePribor, masterMainTextviewTodayTitle,
                    masterMainTopNotificationImage, masterMainTopPhoto, newNotifications, notificationsArrow,
                    notificationsMarker, preloaderConstraint, preloaderProgressbar, swipeRefresh, today,
                    userName);
        }
        // getResourceName gives the full "package:type/entry" form. A missing content view, for
        // example, yields "pro.ixvevex.uk_moydom:id/content", which makes the message point at
        // the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so callers that catch only more
        // specific exception types will not see it. The label and the local above share the name
        // missingId without clashing, since Java keeps labels in a separate namespace from
        // variables.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
