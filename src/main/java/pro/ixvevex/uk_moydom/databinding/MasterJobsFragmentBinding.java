/*
 * Binds the master_jobs_fragment layout to seven typed child views, among them a TabLayout and a
 * ViewPager2, under a ConstraintLayout root. The inflate overloads produce the root and always
 * finish in bind. bind finds the children by id in a fixed order and builds the instance only when
 * all of them are present; otherwise it throws a NullPointerException carrying the resource name
 * of the first absent id. Pairing the tabs with the pager is left to callers, since nothing here
 * links them.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import pro.ixvevex.uk_moydom.R;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks on
 * these views.
 */
public final class MasterJobsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton jobAddButton;

  @NonNull
  public final ConstraintLayout masterJobsFragmentConstraintTop;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutCard;

  @NonNull
  public final ViewPager2 viewPager;

  private MasterJobsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton jobAddButton,
      @NonNull ConstraintLayout masterJobsFragmentConstraintTop,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull TabLayout tabLayout, @NonNull MaterialCardView tabLayoutCard,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.jobAddButton = jobAddButton;
    this.masterJobsFragmentConstraintTop = masterJobsFragmentConstraintTop;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.tabLayout = tabLayout;
    this.tabLayoutCard = tabLayoutCard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterJobsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterJobsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment on would return the parent instead of the root, so attachment is
    // always handled separately below.
    View root = inflater.inflate(R.layout.master_jobs_fragment, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterJobsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null. If tab_layout is missing, the four views before it were
    // found, id holds R.id.tab_layout, and tab_layout_card and view_pager are never checked.
    missingId: {
      id = R.id.job_add_button;
      MaterialButton jobAddButton = ViewBindings.findChildViewById(rootView, id);
      if (jobAddButton == null) {
        break missingId;
      }

      id = R.id.master_jobs_fragment_constraint_top;
      ConstraintLayout masterJobsFragmentConstraintTop = ViewBindings.findChildViewById(rootView, id);
      if (masterJobsFragmentConstraintTop == null) {
        break missingId;
      }

      // preloader_constraint and preloader_progressbar use the same ids as in
      // JobMyDetailFragmentBinding. Lookups search only under this rootView, so the shared names
      // do not collide.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_card;
      MaterialCardView tabLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCard == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new MasterJobsFragmentBinding((ConstraintLayout) rootView, jobAddButton,
          masterJobsFragmentConstraintTop, preloaderConstraint, preloaderProgressbar, tabLayout,
          tabLayoutCard, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
