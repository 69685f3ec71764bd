/*
 * Builds typed references to the views of the include_rating_detail_layout resource so callers can
 * use them without looking up IDs themselves. Either inflate overload creates the view tree and
 * passes its root to bind, and bind can also be given a tree that already exists. bind looks up
 * every required child by ID in a fixed order and stops at the first one it cannot find, reporting
 * that ID in an exception. When every lookup succeeds, the private constructor stores all the
 * views in final fields, so a binding never holds a missing view. Nothing is cached, so each call
 * builds a new binding over whatever tree it is given.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pro.ixvevex.uk_moydom.R;

/**
 * Holds one final reference per view in the layout. The root counts twice: once as rootView,
 * returned by getRoot, and once as metersStatisticsConstraintRoot. The class is final and its
 * constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class IncludeRatingDetailLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the same View object into this field and into
   * metersStatisticsConstraintRoot, so the two fields always refer to one layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not found by an ID lookup. bind casts the root view into it, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout metersStatisticsConstraintRoot;

  /**
   * First of ten Guideline fields, numbered 1 to 5, each with a matching field ending in R. All
   * ten must be present under the root for bind to succeed.
   */
  @NonNull
  public final Guideline profileRatingBarVerticalLine1;

  @NonNull
  public final Guideline profileRatingBarVerticalLine1R;

  @NonNull
  public final Guideline profileRatingBarVerticalLine2;

  @NonNull
  public final Guideline profileRatingBarVerticalLine2R;

  @NonNull
  public final Guideline profileRatingBarVerticalLine3;

  @NonNull
  public final Guideline profileRatingBarVerticalLine3R;

  @NonNull
  public final Guideline profileRatingBarVerticalLine4;

  @NonNull
  public final Guideline profileRatingBarVerticalLine4R;

  @NonNull
  public final Guideline profileRatingBarVerticalLine5;

  @NonNull
  public final Guideline profileRatingBarVerticalLine5R;

  /**
   * The field name matches the profile_rating_constaraint_stars ID exactly as it is spelled there.
   * Renaming either one alone would break the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout profileRatingConstaraintStars;

  /**
   * profileRatingConstraintChart has no number and is separate from the five numbered chart
   * layouts below it. bind requires all six.
   */
  @NonNull
  public final ConstraintLayout profileRatingConstraintChart;

  @NonNull
  public final ConstraintLayout profileRatingConstraintChart1;

  @NonNull
  public final ConstraintLayout profileRatingConstraintChart2;

  @NonNull
  public final ConstraintLayout profileRatingConstraintChart3;

  @NonNull
  public final ConstraintLayout profileRatingConstraintChart4;

  @NonNull
  public final ConstraintLayout profileRatingConstraintChart5;

  /**
   * First of fifteen star image fields. The first digit runs from 1 to 5, and each value n has n
   * fields, so the counts are 1, 2, 3, 4 and 5. bind looks each one up by its own ID.
   */
  @NonNull
  public final AppCompatImageView profileRatingImageviewStar11;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar21;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar22;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar31;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar32;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar33;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar41;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar42;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar43;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar44;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar51;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar52;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar53;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar54;

  @NonNull
  public final AppCompatImageView profileRatingImageviewStar55;

  /**
   * Five LinearProgressIndicator fields, numbered 1 to 5, each found by its own ID in bind.
   */
  @NonNull
  public final LinearProgressIndicator profileRatingProgressIndicator1;

  @NonNull
  public final LinearProgressIndicator profileRatingProgressIndicator2;

  @NonNull
  public final LinearProgressIndicator profileRatingProgressIndicator3;

  @NonNull
  public final LinearProgressIndicator profileRatingProgressIndicator4;

  @NonNull
  public final LinearProgressIndicator profileRatingProgressIndicator5;

  /**
   * The rating bar type comes from the me.zhanghai materialratingbar library rather than from the
   * platform. The view in the layout must be of that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final MaterialRatingBar profileRatingRatingbar;

  /**
   * Six text view fields: five numbered ones plus profileRatingTextviewRating. Each is required by
   * bind.
   */
  @NonNull
  public final MaterialTextView profileRatingTextview1;

  @NonNull
  public final MaterialTextView profileRatingTextview2;

  @NonNull
  public final MaterialTextView profileRatingTextview3;

  @NonNull
  public final MaterialTextView profileRatingTextview4;

  @NonNull
  public final MaterialTextView profileRatingTextview5;

  @NonNull
  public final MaterialTextView profileRatingTextviewRating;

  private IncludeRatingDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout metersStatisticsConstraintRoot,
      @NonNull Guideline profileRatingBarVerticalLine1,
      @NonNull Guideline profileRatingBarVerticalLine1R,
      @NonNull Guideline profileRatingBarVerticalLine2,
      @NonNull Guideline profileRatingBarVerticalLine2R,
      @NonNull Guideline profileRatingBarVerticalLine3,
      @NonNull Guideline profileRatingBarVerticalLine3R,
      @NonNull Guideline profileRatingBarVerticalLine4,
      @NonNull Guideline profileRatingBarVerticalLine4R,
      @NonNull Guideline profileRatingBarVerticalLine5,
      @NonNull Guideline profileRatingBarVerticalLine5R,
      @NonNull ConstraintLayout profileRatingConstaraintStars,
      @NonNull ConstraintLayout profileRatingConstraintChart,
      @NonNull ConstraintLayout profileRatingConstraintChart1,
      @NonNull ConstraintLayout profileRatingConstraintChart2,
      @NonNull ConstraintLayout profileRatingConstraintChart3,
      @NonNull ConstraintLayout profileRatingConstraintChart4,
      @NonNull ConstraintLayout profileRatingConstraintChart5,
      @NonNull AppCompatImageView profileRatingImageviewStar11,
      @NonNull AppCompatImageView profileRatingImageviewStar21,
      @NonNull AppCompatImageView profileRatingImageviewStar22,
      @NonNull AppCompatImageView profileRatingImageviewStar31,
      @NonNull AppCompatImageView profileRatingImageviewStar32,
      @NonNull AppCompatImageView profileRatingImageviewStar33,
      @NonNull AppCompatImageView profileRatingImageviewStar41,
      @NonNull AppCompatImageView profileRatingImageviewStar42,
      @NonNull AppCompatImageView profileRatingImageviewStar43,
      @NonNull AppCompatImageView profileRatingImageviewStar44,
      @NonNull AppCompatImageView profileRatingImageviewStar51,
      @NonNull AppCompatImageView profileRatingImageviewStar52,
      @NonNull AppCompatImageView profileRatingImageviewStar53,
      @NonNull AppCompatImageView profileRatingImageviewStar54,
      @NonNull AppCompatImageView profileRatingImageviewStar55,
      @NonNull LinearProgressIndicator profileRatingProgressIndicator1,
      @NonNull LinearProgressIndicator profileRatingProgressIndicator2,
      @NonNull LinearProgressIndicator profileRatingProgressIndicator3,
      @NonNull LinearProgressIndicator profileRatingProgressIndicator4,
      @NonNull LinearProgressIndicator profileRatingProgressIndicator5,
      @NonNull MaterialRatingBar profileRatingRatingbar,
      @NonNull MaterialTextView profileRatingTextview1,
      @NonNull MaterialTextView profileRatingTextview2,
      @NonNull MaterialTextView profileRatingTextview3,
      @NonNull MaterialTextView profileRatingTextview4,
      @NonNull MaterialTextView profileRatingTextview5,
      @NonNull MaterialTextView profileRatingTextviewRating) {
    // Assigns each argument to its field one to one. The order of these assignments has no effect,
    // because nothing reads a field during construction.
    this.rootView = rootView;
    this.metersStatisticsConstraintRoot = metersStatisticsConstraintRoot;
    this.profileRatingBarVerticalLine1 = profileRatingBarVerticalLine1;
    this.profileRatingBarVerticalLine1R = profileRatingBarVerticalLine1R;
    this.profileRatingBarVerticalLine2 = profileRatingBarVerticalLine2;
    this.profileRatingBarVerticalLine2R = profileRatingBarVerticalLine2R;
    this.profileRatingBarVerticalLine3 = profileRatingBarVerticalLine3;
    this.profileRatingBarVerticalLine3R = profileRatingBarVerticalLine3R;
    this.profileRatingBarVerticalLine4 = profileRatingBarVerticalLine4;
    this.profileRatingBarVerticalLine4R = profileRatingBarVerticalLine4R;
    this.profileRatingBarVerticalLine5 = profileRatingBarVerticalLine5;
    this.profileRatingBarVerticalLine5R = profileRatingBarVerticalLine5R;
    this.profileRatingConstaraintStars = profileRatingConstaraintStars;
    this.profileRatingConstraintChart = profileRatingConstraintChart;
    this.profileRatingConstraintChart1 = profileRatingConstraintChart1;
    this.profileRatingConstraintChart2 = profileRatingConstraintChart2;
    this.profileRatingConstraintChart3 = profileRatingConstraintChart3;
    this.profileRatingConstraintChart4 = profileRatingConstraintChart4;
    this.profileRatingConstraintChart5 = profileRatingConstraintChart5;
    this.profileRatingImageviewStar11 = profileRatingImageviewStar11;
    this.profileRatingImageviewStar21 = profileRatingImageviewStar21;
    this.profileRatingImageviewStar22 = profileRatingImageviewStar22;
    this.profileRatingImageviewStar31 = profileRatingImageviewStar31;
    this.profileRatingImageviewStar32 = profileRatingImageviewStar32;
    this.profileRatingImageviewStar33 = profileRatingImageviewStar33;
    this.profileRatingImageviewStar41 = profileRatingImageviewStar41;
    this.profileRatingImageviewStar42 = profileRatingImageviewStar42;
    this.profileRatingImageviewStar43 = profileRatingImageviewStar43;
    this.profileRatingImageviewStar44 = profileRatingImageviewStar44;
    this.profileRatingImageviewStar51 = profileRatingImageviewStar51;
    this.profileRatingImageviewStar52 = profileRatingImageviewStar52;
    this.profileRatingImageviewStar53 = profileRatingImageviewStar53;
    this.profileRatingImageviewStar54 = profileRatingImageviewStar54;
    this.profileRatingImageviewStar55 = profileRatingImageviewStar55;
    this.profileRatingProgressIndicator1 = profileRatingProgressIndicator1;
    this.profileRatingProgressIndicator2 = profileRatingProgressIndicator2;
    this.profileRatingProgressIndicator3 = profileRatingProgressIndicator3;
    this.profileRatingProgressIndicator4 = profileRatingProgressIndicator4;
    this.profileRatingProgressIndicator5 = profileRatingProgressIndicator5;
    this.profileRatingRatingbar = profileRatingRatingbar;
    this.profileRatingTextview1 = profileRatingTextview1;
    this.profileRatingTextview2 = profileRatingTextview2;
    this.profileRatingTextview3 = profileRatingTextview3;
    this.profileRatingTextview4 = profileRatingTextview4;
    this.profileRatingTextview5 = profileRatingTextview5;
    this.profileRatingTextviewRating = profileRatingTextviewRating;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument. A caller hosting this
   * layout would pass this view to whatever displays it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to build
   * layout params from, so layout_ attributes on the root are not turned into params until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static IncludeRatingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent can be null only when attachToParent is false. If attachToParent is true and parent
   * is null, parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static IncludeRatingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when the caller asked to attach. With false,
    // inflate returns the inflated layout root, which bind needs. A non-null parent is still used
    // to create layout params for that root.
    View root = inflater.inflate(R.layout.include_rating_detail_layout, parent, false);
    if (attachToParent) {
      // Attaches the root by hand after inflation. addView with no index appends it after the
      // parent's existing children.
      parent.addView(root);
    }
    // Delegates all child lookups to bind. A missing child therefore throws here, after the root
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast inside the labeled block throws
   * a ClassCastException before any ID is checked. Lookups run one after another, and the first
   * missing ID ends the search.
   */
  @NonNull
  public static IncludeRatingDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently running. When a lookup fails, the code after the block
    // reads this variable to name the missing view.
    int id;
    // Every failed check breaks out of this labeled block and falls through to the exception
    // below. Only the final constructor call returns from inside it, so leaving the block always
    // means a view was missing.
    missingId: {
      // Unchecked cast of the root itself, with no lookup. A root of any other type throws a
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout metersStatisticsConstraintRoot = (ConstraintLayout) rootView;

      // The order of these lookups decides which ID gets reported when several are missing. Here
      // the guidelines are checked first, so a layout missing both a guideline and a text view
      // reports the guideline.
      id = R.id.profile_rating_bar_vertical_line1;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view that has this ID but a different class throws a ClassCastException rather than taking
      // the missing-ID path.
      Guideline profileRatingBarVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line1R;
      Guideline profileRatingBarVerticalLine1R = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine1R == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line2;
      Guideline profileRatingBarVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line2R;
      Guideline profileRatingBarVerticalLine2R = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine2R == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line3;
      Guideline profileRatingBarVerticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine3 == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line3R;
      Guideline profileRatingBarVerticalLine3R = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine3R == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line4;
      Guideline profileRatingBarVerticalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine4 == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line4R;
      Guideline profileRatingBarVerticalLine4R = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine4R == null) {
        break missingId;
      }

      id = R.id.profile_rating_bar_vertical_line5;
      Guideline profileRatingBarVerticalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine5 == null) {
        break missingId;
      }

      // Last of the ten guideline lookups. If it passes, all ten guidelines were found and the
      // chart containers are checked next.
      id = R.id.profile_rating_bar_vertical_line5R;
      Guideline profileRatingBarVerticalLine5R = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingBarVerticalLine5R == null) {
        break missingId;
      }

      // Looks up the ID under its exact spelling, profile_rating_constaraint_stars. If the layout
      // used a different spelling, this would return null and bind would throw naming this ID.
      id = R.id.profile_rating_constaraint_stars;
      ConstraintLayout profileRatingConstaraintStars = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingConstaraintStars == null) {
        break missingId;
      }

      // Six container lookups follow: the unnumbered chart layout first, then charts 1 to 5 in
      // order.
      id = R.id.profile_rating_constraint_chart;
      ConstraintLayout profileRatingConstraintChart = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingConstraintChart == null) {
        break missingId;
      }

      id = R.id.profile_rating_constraint_chart1;
      ConstraintLayout profileRatingConstraintChart1 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingConstraintChart1 == null) {
        break missingId;
      }

      id = R.id.profile_rating_constraint_chart2;
      ConstraintLayout profileRatingConstraintChart2 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingConstraintChart2 == null) {
        break missingId;
      }

      id = R.id.profile_rating_constraint_chart3;
      ConstraintLayout profileRatingConstraintChart3 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingConstraintChart3 == null) {
        break missingId;
      }

      id = R.id.profile_rating_constraint_chart4;
      ConstraintLayout profileRatingConstraintChart4 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingConstraintChart4 == null) {
        break missingId;
      }

      id = R.id.profile_rating_constraint_chart5;
      ConstraintLayout profileRatingConstraintChart5 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingConstraintChart5 == null) {
        break missingId;
      }

      // The fifteen star lookups run in the same order as the field declarations: 1_1, then 2_1 to
      // 2_2, and on up to 5_5. For example, a layout missing only star_4_3 fails after eight star
      // lookups have already succeeded.
      id = R.id.profile_rating_imageview_star_1_1;
      AppCompatImageView profileRatingImageviewStar11 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar11 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_2_1;
      AppCompatImageView profileRatingImageviewStar21 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar21 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_2_2;
      AppCompatImageView profileRatingImageviewStar22 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar22 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_3_1;
      AppCompatImageView profileRatingImageviewStar31 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar31 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_3_2;
      AppCompatImageView profileRatingImageviewStar32 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar32 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_3_3;
      AppCompatImageView profileRatingImageviewStar33 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar33 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_4_1;
      AppCompatImageView profileRatingImageviewStar41 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar41 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_4_2;
      AppCompatImageView profileRatingImageviewStar42 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar42 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_4_3;
      AppCompatImageView profileRatingImageviewStar43 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar43 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_4_4;
      AppCompatImageView profileRatingImageviewStar44 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar44 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_5_1;
      AppCompatImageView profileRatingImageviewStar51 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar51 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_5_2;
      AppCompatImageView profileRatingImageviewStar52 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar52 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_5_3;
      AppCompatImageView profileRatingImageviewStar53 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar53 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_5_4;
      AppCompatImageView profileRatingImageviewStar54 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar54 == null) {
        break missingId;
      }

      id = R.id.profile_rating_imageview_star_5_5;
      AppCompatImageView profileRatingImageviewStar55 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingImageviewStar55 == null) {
        break missingId;
      }

      // The five progress indicators are checked in order from 1 to 5, after all the stars. A
      // layout missing the stars and an indicator reports the star ID.
      id = R.id.profile_rating_progress_indicator_1;
      LinearProgressIndicator profileRatingProgressIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingProgressIndicator1 == null) {
        break missingId;
      }

      id = R.id.profile_rating_progress_indicator_2;
      LinearProgressIndicator profileRatingProgressIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingProgressIndicator2 == null) {
        break missingId;
      }

      id = R.id.profile_rating_progress_indicator_3;
      LinearProgressIndicator profileRatingProgressIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingProgressIndicator3 == null) {
        break missingId;
      }

      id = R.id.profile_rating_progress_indicator_4;
      LinearProgressIndicator profileRatingProgressIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingProgressIndicator4 == null) {
        break missingId;
      }

      id = R.id.profile_rating_progress_indicator_5;
      LinearProgressIndicator profileRatingProgressIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingProgressIndicator5 == null) {
        break missingId;
      }

      // A single rating bar lookup. The typed assignment requires the view with this ID to be a
      // MaterialRatingBar or a subclass of it.
      id = R.id.profile_rating_ratingbar;
      MaterialRatingBar profileRatingRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingRatingbar == null) {
        break missingId;
      }

      // Five numbered text views are checked next, and the rating text view is checked last of
      // all.
      id = R.id.profile_rating_textview_1;
      MaterialTextView profileRatingTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingTextview1 == null) {
        break missingId;
      }

      id = R.id.profile_rating_textview_2;
      MaterialTextView profileRatingTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingTextview2 == null) {
        break missingId;
      }

      id = R.id.profile_rating_textview_3;
      MaterialTextView profileRatingTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingTextview3 == null) {
        break missingId;
      }

      id = R.id.profile_rating_textview_4;
      MaterialTextView profileRatingTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingTextview4 == null) {
        break missingId;
      }

      id = R.id.profile_rating_textview_5;
      MaterialTextView profileRatingTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingTextview5 == null) {
        break missingId;
      }

      // Last of the child lookups. Reaching the return below means every required view was found.
      id = R.id.profile_rating_textview_rating;
      MaterialTextView profileRatingTextviewRating = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingTextviewRating == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field. It is the same object already held in
      // metersStatisticsConstraintRoot, and the cast cannot fail here because the first cast
      // already succeeded.
      return new IncludeRatingDetailLayoutBinding((ConstraintLayout) rootView,
          metersStatisticsConstraintRoot, profileRatingBarVerticalLine1,
          profileRatingBarVerticalLine1R, profileRatingBarVerticalLine2,
          profileRatingBarVerticalLine2R, profileRatingBarVerticalLine3,
          profileRatingBarVerticalLine3R, profileRatingBarVerticalLine4,
          profileRatingBarVerticalLine4R, profileRatingBarVerticalLine5,
          profileRatingBarVerticalLine5R, profileRatingConstaraintStars,
          profileRatingConstraintChart, profileRatingConstraintChart1,
          profileRatingConstraintChart2, profileRatingConstraintChart3,
          profileRatingConstraintChart4, profileRatingConstraintChart5,
          profileRatingImageviewStar11, profileRatingImageviewStar21,
          profileRatingImageviewStar22, profileRatingImageviewStar31,
          profileRatingImageviewStar32, profileRatingImageviewStar33,
          profileRatingImageviewStar41, profileRatingImageviewStar42,
          profileRatingImageviewStar43, profileRatingImageviewStar44,
          profileRatingImageviewStar51, profileRatingImageviewStar52,
          profileRatingImageviewStar53, profileRatingImageviewStar54,
          profileRatingImageviewStar55, profileRatingProgressIndicator1,
          profileRatingProgressIndicator2, profileRatingProgressIndicator3,
          profileRatingProgressIndicator4, profileRatingProgressIndicator5,
          profileRatingRatingbar, profileRatingTextview1, profileRatingTextview2,
          profileRatingTextview3, profileRatingTextview4, profileRatingTextview5,
          profileRatingTextviewRating);
    }
    // Reached only through a break, so id holds the failing lookup's ID. getResourceName turns it
    // into the "package:type/entry" form, so the message names the view rather than showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException carrying the resource name. For example,
    // a missing rating text view gives "Missing required view with ID: " followed by a name ending
    // in id/profile_rating_textview_rating.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
