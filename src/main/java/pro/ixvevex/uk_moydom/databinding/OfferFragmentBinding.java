/*
 * Binds the offer_fragment layout. inflate builds the view tree, bind looks up thirteen required
 * views under its root, and the private constructor keeps them in final fields. Both inflate
 * overloads end in bind, so an instance exists only once every view has been found; otherwise bind
 * throws, naming the first absent id. Several ids here, such as preloader_progressbar and
 * offer_list_fragment_recycler_offers, also occur in other layouts. Lookups are confined to the
 * given root, so those shared names do not interfere. The root must be a ConstraintLayout,
 * returned unchanged by getRoot.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class OfferFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the ConstraintLayout type instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialCardView offerCardMyOffers;

  @NonNull
  public final ConstraintLayout offerConstraintTitleAllOffers;

  /**
   * Declared as MaterialButton. The lookup below assigns whatever view carries this id, so a
   * different widget class under that id would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final MaterialButton offerFragmentImagebuttonOfferAdd;

  @NonNull
  public final MaterialTextView offerFragmentTextviewTitle;

  @NonNull
  public final RecyclerView offerListFragmentRecyclerOffers;

  @NonNull
  public final MaterialTextView offerTextviewMyOffers;

  @NonNull
  public final MaterialTextView offerTextviewMyOffersBadge;

  @NonNull
  public final MaterialTextView offerTextviewTitleAllOffers;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  /**
   * Uses R.id.swiperefresh, a different id from the swipe_refresh in the notification layouts, so
   * the two names are not interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Called only from bind after all thirteen lookups are non-null; it stores the references and
   * performs no checks of its own.
   */
  private OfferFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull ImageView ivBack,
      @NonNull MaterialCardView offerCardMyOffers,
      @NonNull ConstraintLayout offerConstraintTitleAllOffers,
      @NonNull MaterialButton offerFragmentImagebuttonOfferAdd,
      @NonNull MaterialTextView offerFragmentTextviewTitle,
      @NonNull RecyclerView offerListFragmentRecyclerOffers,
      @NonNull MaterialTextView offerTextviewMyOffers,
      @NonNull MaterialTextView offerTextviewMyOffersBadge,
      @NonNull MaterialTextView offerTextviewTitleAllOffers,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.ivBack = ivBack;
    this.offerCardMyOffers = offerCardMyOffers;
    this.offerConstraintTitleAllOffers = offerConstraintTitleAllOffers;
    this.offerFragmentImagebuttonOfferAdd = offerFragmentImagebuttonOfferAdd;
    this.offerFragmentTextviewTitle = offerFragmentTextviewTitle;
    this.offerListFragmentRecyclerOffers = offerListFragmentRecyclerOffers;
    this.offerTextviewMyOffers = offerTextviewMyOffers;
    this.offerTextviewMyOffersBadge = offerTextviewMyOffersBadge;
    this.offerTextviewTitleAllOffers = offerTextviewTitleAllOffers;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a container until a caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind; parent is still used to build
    // that root's LayoutParams.
    View root = inflater.inflate(R.layout.offer_fragment, parent, false);
    // Attachment happens here by hand, so a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.offer_card_my_offers;
      // findChildViewById is generic over View, so the cast to each field's type happens at the
      // assignment; a mismatched widget class fails there rather than reaching the null check.
      MaterialCardView offerCardMyOffers = ViewBindings.findChildViewById(rootView, id);
      if (offerCardMyOffers == null) {
        break missingId;
      }

      id = R.id.offer_constraint_title_all_offers;
      ConstraintLayout offerConstraintTitleAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (offerConstraintTitleAllOffers == null) {
        break missingId;
      }

      id = R.id.offer_fragment_imagebutton_offer_add;
      // This id is also bound by the offer list layout's binding; the lookup only searches beneath
      // this root.
      MaterialButton offerFragmentImagebuttonOfferAdd = ViewBindings.findChildViewById(rootView, id);
      if (offerFragmentImagebuttonOfferAdd == null) {
        break missingId;
      }

      id = R.id.offer_fragment_textview_title;
      MaterialTextView offerFragmentTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerFragmentTextviewTitle == null) {
        break missingId;
      }

      id = R.id.offer_list_fragment_recycler_offers;
      RecyclerView offerListFragmentRecyclerOffers = ViewBindings.findChildViewById(rootView, id);
      if (offerListFragmentRecyclerOffers == null) {
        break missingId;
      }

      id = R.id.offer_textview_my_offers;
      MaterialTextView offerTextviewMyOffers = ViewBindings.findChildViewById(rootView, id);
      if (offerTextviewMyOffers == null) {
        break missingId;
      }

      id = R.id.offer_textview_my_offers_badge;
      MaterialTextView offerTextviewMyOffersBadge = ViewBindings.findChildViewById(rootView, id);
      if (offerTextviewMyOffersBadge == null) {
        break missingId;
      }

      id = R.id.offer_textview_title_all_offers;
      MaterialTextView offerTextviewTitleAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (offerTextviewTitleAllOffers == null) {
        break missingId;
      }

      id = R.id.preloader_constraint;
      // Both preloader views are required, so a layout variant without preloader_constraint fails
      // here even if preloader_progressbar exists.
      ConstraintLayout preloaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (preloaderConstraint == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException even after
      // every child was found.
      return new OfferFragmentBinding((ConstraintLayout) rootView, constraintTop, ivBack,
          offerCardMyOffers, offerConstraintTitleAllOffers, offerFragmentImagebuttonOfferAdd,
          offerFragmentTextviewTitle, offerListFragmentRecyclerOffers, offerTextviewMyOffers,
          offerTextviewMyOffersBadge, offerTextviewTitleAllOffers, preloaderConstraint,
          preloaderProgressbar, swiperefresh);
    }
    // getResourceName returns the package:type/entry form, so a missing R.id.offer_card_my_offers
    // yields a message ending in id/offer_card_my_offers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
