/*
 * Gives typed access to the views of the include_rating_layout layout, which has a
 * ConstraintLayout as its root. Callers either inflate the layout with one of the two inflate
 * methods or wrap a view they already inflated with bind. Both paths end in bind, which finds each
 * child by id and passes them all to the private constructor. The references are fixed when the
 * object is built, and the class keeps no other state.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pro.ixvevex.uk_moydom.R;

public final class IncludeRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView averageRating;

  @NonNull
  public final ConstraintLayout metersStatisticsConstraintRoot;

  @NonNull
  public final ConstraintLayout ratingStars;

  @NonNull
  public final MaterialRatingBar ratingbar;

  @NonNull
  public final MaterialTextView readAll;

  @NonNull
  public final MaterialTextView reviewsCount;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child it passes is non-null.
   */
  private IncludeRatingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView averageRating,
      @NonNull ConstraintLayout metersStatisticsConstraintRoot,
      @NonNull ConstraintLayout ratingStars, @NonNull MaterialRatingBar ratingbar,
      @NonNull MaterialTextView readAll, @NonNull MaterialTextView reviewsCount) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.metersStatisticsConstraintRoot = metersStatisticsConstraintRoot;
    this.ratingStars = ratingStars;
    this.ratingbar = ratingbar;
    this.readAll = readAll;
    this.reviewsCount = reviewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is always left to the explicit addView below, so attachToParent set to true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.include_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRatingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.average_rating;
      MaterialTextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      // This reference is the root view itself, not a looked-up child, so it needs no null check.
      // The cast requires the root to be a ConstraintLayout, and the same object is also stored as
      // rootView.
      ConstraintLayout metersStatisticsConstraintRoot = (ConstraintLayout) rootView;

      id = R.id.rating_stars;
      ConstraintLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      MaterialRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.read_all;
      MaterialTextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.reviews_count;
      MaterialTextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and
      // metersStatisticsConstraintRoot return the same instance.
      return new IncludeRatingLayoutBinding((ConstraintLayout) rootView, averageRating,
          metersStatisticsConstraintRoot, ratingStars, ratingbar, readAll, reviewsCount);
    }
    // getResourceName turns the numeric id back into its qualified name. For example, if read_all
    // is absent, the message ends with id/read_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
