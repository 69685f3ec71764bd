/*
 * Gives typed, final references to the views of the ps_service_detail_rating layout: a back image,
 * two ConstraintLayouts, a review count text, a RecyclerView, and the view with ID rating_group
 * wrapped in an IncludeRatingDetailLayoutBinding. inflate builds the tree and passes its root to
 * bind, which finds all six IDs in order before constructing the object. The root must be a
 * ConstraintLayout, and any missing ID ends bind with a NullPointerException naming it.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class PsServiceDetailRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * Uses the same ID, rating_group, as PsServiceDetailBinding.ratingGroup, but is a different
   * nested binding type, IncludeRatingDetailLayoutBinding.
   */
  @NonNull
  public final IncludeRatingDetailLayoutBinding ratingGroup;

  @NonNull
  public final MaterialTextView reviewsCount;

  /**
   * Only located here; nothing in this class sets an adapter or layout manager, so those are left
   * to the caller.
   */
  @NonNull
  public final RecyclerView reviewsList;

  private PsServiceDetailRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintTop,
      @NonNull ImageView ivBack, @NonNull IncludeRatingDetailLayoutBinding ratingGroup,
      @NonNull MaterialTextView reviewsCount, @NonNull RecyclerView reviewsList) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintTop = constraintTop;
    this.ivBack = ivBack;
    this.ratingGroup = ratingGroup;
    this.reviewsCount = reviewsCount;
    this.reviewsList = reviewsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsServiceDetailRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate gets false, so any attach is done by addView, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static PsServiceDetailRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_service_detail_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsServiceDetailRatingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.rating_group;
      // Checked as a plain View first, so a missing rating_group is reported by its own ID before
      // the nested bind runs.
      View ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }
      IncludeRatingDetailLayoutBinding binding_ratingGroup = IncludeRatingDetailLayoutBinding.bind(ratingGroup);

      id = R.id.reviews_count;
      MaterialTextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      id = R.id.reviews_list;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed.
      return new PsServiceDetailRatingBinding((ConstraintLayout) rootView, constraintLayout,
          constraintTop, ivBack, binding_ratingGroup, reviewsCount, reviewsList);
    }
    // id still holds the last ID tried, e.g. R.id.reviews_list when the list is absent, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
