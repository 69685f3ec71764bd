/*
 * Gives typed, final references to the views of the ps_service_detail layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind, or a caller calls bind
 * directly. bind resolves 14 required IDs in a fixed order before constructing the object. The
 * rating_group view is not exposed as a view; it is wrapped in an IncludeRatingLayoutBinding,
 * whose fields reach the views inside it. Any missing ID ends bind with a NullPointerException
 * naming that ID.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * there.
 */
public final class PsServiceDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Comes from R.id.constraintLayout, the one ID here written in camel case, so the field name
   * equals the ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialButton psServiceDetailButtonSend;

  @NonNull
  public final CardView psServiceDetailCardviewForImage;

  @NonNull
  public final MaterialTextView psServiceDetailContent;

  @NonNull
  public final AppCompatImageView psServiceDetailImageview;

  @NonNull
  public final MaterialTextView psServiceDetailInfo;

  @NonNull
  public final MaterialTextView psServiceDetailInfoTitle;

  @NonNull
  public final MaterialTextView psServiceDetailName;

  @NonNull
  public final MaterialTextView psServiceDetailPrice;

  /**
   * Holds the nested binding built from the view with ID rating_group, not that view itself;
   * callers reach the included views through this object's own fields.
   */
  @NonNull
  public final IncludeRatingLayoutBinding ratingGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Stores its arguments without checks, relying on bind to have found each view and built the
   * nested binding first.
   */
  private PsServiceDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout preloaderConstraint,
      @NonNull ProgressBar preloaderProgressbar, @NonNull MaterialButton psServiceDetailButtonSend,
      @NonNull CardView psServiceDetailCardviewForImage,
      @NonNull MaterialTextView psServiceDetailContent,
      @NonNull AppCompatImageView psServiceDetailImageview,
      @NonNull MaterialTextView psServiceDetailInfo,
      @NonNull MaterialTextView psServiceDetailInfoTitle,
      @NonNull MaterialTextView psServiceDetailName,
      @NonNull MaterialTextView psServiceDetailPrice,
      @NonNull IncludeRatingLayoutBinding ratingGroup, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.psServiceDetailButtonSend = psServiceDetailButtonSend;
    this.psServiceDetailCardviewForImage = psServiceDetailCardviewForImage;
    this.psServiceDetailContent = psServiceDetailContent;
    this.psServiceDetailImageview = psServiceDetailImageview;
    this.psServiceDetailInfo = psServiceDetailInfo;
    this.psServiceDetailInfoTitle = psServiceDetailInfoTitle;
    this.psServiceDetailName = psServiceDetailName;
    this.psServiceDetailPrice = psServiceDetailPrice;
    this.ratingGroup = ratingGroup;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Typed as CoordinatorLayout because bind casts the root it is given to that class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to inflater.inflate only supplies layout params. attachToParent true needs a
   * non-null parent for addView, and that attach happens before bind runs.
   */
  @NonNull
  public static PsServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsServiceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves it holding the ID that was not found,
      // e.g. R.id.toolbar when the toolbar is absent.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.ps_service_detail_button_send;
      MaterialButton psServiceDetailButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailButtonSend == null) {
        break missingId;
      }

      id = R.id.ps_service_detail_cardview_for_image;
      CardView psServiceDetailCardviewForImage = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailCardviewForImage == null) {
        break missingId;
      }

      id = R.id.ps_service_detail_content;
      MaterialTextView psServiceDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailContent == null) {
        break missingId;
      }

      id = R.id.ps_service_detail_imageview;
      AppCompatImageView psServiceDetailImageview = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailImageview == null) {
        break missingId;
      }

      id = R.id.ps_service_detail_info;
      MaterialTextView psServiceDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailInfo == null) {
        break missingId;
      }

      id = R.id.ps_service_detail_info_title;
      MaterialTextView psServiceDetailInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailInfoTitle == null) {
        break missingId;
      }

      id = R.id.ps_service_detail_name;
      MaterialTextView psServiceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailName == null) {
        break missingId;
      }

      id = R.id.ps_service_detail_price;
      MaterialTextView psServiceDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (psServiceDetailPrice == null) {
        break missingId;
      }

      id = R.id.rating_group;
      // Looked up as a plain View, because here only its presence is checked; its typed views come
      // from the nested bind below.
      View ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }
      // Runs before toolbar and toolbar_layout are checked, so any failure raised by the nested
      // bind surfaces ahead of a missing toolbar.
      IncludeRatingLayoutBinding binding_ratingGroup = IncludeRatingLayoutBinding.bind(ratingGroup);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after every lookup succeeds, so a root of another
      // class fails with ClassCastException, not with a missing-ID message.
      return new PsServiceDetailBinding((CoordinatorLayout) rootView, constraintLayout,
          preloaderConstraint, preloaderProgressbar, psServiceDetailButtonSend,
          psServiceDetailCardviewForImage, psServiceDetailContent, psServiceDetailImageview,
          psServiceDetailInfo, psServiceDetailInfoTitle, psServiceDetailName, psServiceDetailPrice,
          binding_ratingGroup, toolbar, toolbarLayout);
    }
    // Reached only through a break. The numeric id becomes its package:type/entry name, e.g.
    // pro.ixvevex.uk_moydom:id/ps_service_detail_price, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
