/*
 * Binds the profile_apartments_list_fragment layout, giving typed access to a preloader
 * FrameLayout and its progress bar, an add button, the apartments RecyclerView and the toolbar
 * pair. bind finds the six child views by id in a fixed order, throws with the resource name of
 * the first missing one, and otherwise builds the instance through the private constructor with
 * the root cast to CoordinatorLayout. The inflate overloads just inflate the layout unattached and
 * delegate to bind.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import pro.ixvevex.uk_moydom.R;

public final class ProfileApartmentsListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as FrameLayout; because bind assigns the looked-up view to this type, the view under
   * preloader_constraint must be a FrameLayout or a subclass, or binding throws a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  /**
   * Likewise the view under profile_apartments_list_imagebutton_add must be a MaterialButton for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton profileApartmentsListImagebuttonAdd;

  @NonNull
  public final RecyclerView profileApartmentsListRecycleviewApartments;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private ProfileApartmentsListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull MaterialButton profileApartmentsListImagebuttonAdd,
      @NonNull RecyclerView profileApartmentsListRecycleviewApartments,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.profileApartmentsListImagebuttonAdd = profileApartmentsListImagebuttonAdd;
    this.profileApartmentsListRecycleviewApartments = profileApartmentsListRecycleviewApartments;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileApartmentsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileApartmentsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned View the layout root that bind expects, even when a
    // parent is passed for layout params.
    View root = inflater.inflate(R.layout.profile_apartments_list_fragment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileApartmentsListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break below jumps past the return to the throw; id keeps the id of the failed lookup, so
    // if the RecyclerView is absent the first three lookups pass and the message names
    // profile_apartments_list_recycleview_apartments.
    missingId: {
      id = R.id.preloader_constraint;
      FrameLayout preloaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (preloaderConstraint == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.profile_apartments_list_imagebutton_add;
      MaterialButton profileApartmentsListImagebuttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileApartmentsListImagebuttonAdd == null) {
        break missingId;
      }

      id = R.id.profile_apartments_list_recycleview_apartments;
      RecyclerView profileApartmentsListRecycleviewApartments = ViewBindings.findChildViewById(rootView, id);
      if (profileApartmentsListRecycleviewApartments == null) {
        break missingId;
      }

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

      // The root cast happens only after every lookup succeeds, so a wrong root type shows up as a
      // ClassCastException, not as a missing-view error.
      return new ProfileApartmentsListFragmentBinding((CoordinatorLayout) rootView,
          preloaderConstraint, preloaderProgressbar, profileApartmentsListImagebuttonAdd,
          profileApartmentsListRecycleviewApartments, toolbar, toolbarLayout);
    }
    // The reported name is package-qualified, in the "package:id/name" form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
