/*
 * Binds the offer_list_fragment layout. inflate builds the view tree, bind finds eleven required
 * views under its root, and the private constructor stores them in final fields. The lookups
 * include a SegmentedGroup from the info.hoang8f segmented library and two RadioButtons, each
 * resolved from the layout root on its own rather than through the group. Any missing view stops
 * the lookups with an exception naming its id. The root must be a ConstraintLayout, which getRoot
 * returns unchanged.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import info.hoang8f.android.segmented.SegmentedGroup;

import pro.ixvevex.uk_moydom.R;

public final class OfferListFragmentBinding implements ViewBinding {
  /**
   * Private; reachable through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton offerFragmentImagebuttonOfferAdd;

  @NonNull
  public final RecyclerView offerListFragmentRecyclerOffers;

  /**
   * Only the group reference is stored here. The buttons it may contain are bound as separate
   * fields below, so callers can read either.
   */
  @NonNull
  public final SegmentedGroup offerListFragmentSwitchType;

  @NonNull
  public final MaterialTextView offerListFragmentTextviewTitle;

  /**
   * Looked up from the layout root rather than from the group; findChildViewById searches below
   * the root, so the button is found wherever it sits in that tree.
   */
  @NonNull
  public final RadioButton offerRbActive;

  @NonNull
  public final RadioButton offerRbArchive;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Only bind calls this, once all eleven lookups are non-null, so no checks are repeated here.
   */
  private OfferListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull ImageView ivBack,
      @NonNull MaterialButton offerFragmentImagebuttonOfferAdd,
      @NonNull RecyclerView offerListFragmentRecyclerOffers,
      @NonNull SegmentedGroup offerListFragmentSwitchType,
      @NonNull MaterialTextView offerListFragmentTextviewTitle,
      @NonNull RadioButton offerRbActive, @NonNull RadioButton offerRbArchive,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.ivBack = ivBack;
    this.offerFragmentImagebuttonOfferAdd = offerFragmentImagebuttonOfferAdd;
    this.offerListFragmentRecyclerOffers = offerListFragmentRecyclerOffers;
    this.offerListFragmentSwitchType = offerListFragmentSwitchType;
    this.offerListFragmentTextviewTitle = offerListFragmentTextviewTitle;
    this.offerRbActive = offerRbActive;
    this.offerRbArchive = offerRbArchive;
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
  public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until it
    // is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind needs; parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.offer_list_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferListFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.offer_fragment_imagebutton_offer_add;
      // Shares its id name with offer_fragment; the search is confined to this root, so the two
      // layouts do not collide.
      MaterialButton offerFragmentImagebuttonOfferAdd = ViewBindings.findChildViewById(rootView, id);
      if (offerFragmentImagebuttonOfferAdd == null) {
        break missingId;
      }

      id = R.id.offer_list_fragment_recycler_offers;
      RecyclerView offerListFragmentRecyclerOffers = ViewBindings.findChildViewById(rootView, id);
      if (offerListFragmentRecyclerOffers == null) {
        break missingId;
      }

      id = R.id.offer_list_fragment_switch_type;
      // The generic lookup casts to SegmentedGroup at this assignment, so a plain RadioGroup under
      // this id would throw ClassCastException.
      SegmentedGroup offerListFragmentSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (offerListFragmentSwitchType == null) {
        break missingId;
      }

      id = R.id.offer_list_fragment_textview_title;
      MaterialTextView offerListFragmentTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerListFragmentTextviewTitle == null) {
        break missingId;
      }

      id = R.id.offer_rb_active;
      // Both radio buttons are required; if either id is missing, bind fails even though the group
      // itself was found.
      RadioButton offerRbActive = ViewBindings.findChildViewById(rootView, id);
      if (offerRbActive == null) {
        break missingId;
      }

      id = R.id.offer_rb_archive;
      RadioButton offerRbArchive = ViewBindings.findChildViewById(rootView, id);
      if (offerRbArchive == null) {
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

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new OfferListFragmentBinding((ConstraintLayout) rootView, constraintTop, ivBack,
          offerFragmentImagebuttonOfferAdd, offerListFragmentRecyclerOffers,
          offerListFragmentSwitchType, offerListFragmentTextviewTitle, offerRbActive, offerRbArchive,
          preloaderConstraint, preloaderProgressbar, swiperefresh);
    }
    // A missing R.id.offer_rb_archive, for example, yields a message ending in
    // id/offer_rb_archive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
