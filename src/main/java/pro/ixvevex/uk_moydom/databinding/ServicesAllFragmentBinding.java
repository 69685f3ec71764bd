/*
 * Gives typed access to the views of the services_all_fragment layout. inflate creates the layout
 * and passes its root to bind. bind finds six child views by id in a fixed order and constructs
 * the binding only when all of them are present. Otherwise it throws, naming the first absent id.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class ServicesAllFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers get the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final RecyclerView serviceAllRecycleviewServices;

  @NonNull
  public final MaterialTextView serviceAllTextviewTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ServicesAllFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull RecyclerView serviceAllRecycleviewServices,
      @NonNull MaterialTextView serviceAllTextviewTitle, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.serviceAllRecycleviewServices = serviceAllRecycleviewServices;
    this.serviceAllTextviewTitle = serviceAllTextviewTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is created detached and is not given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.services_all_fragment, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesAllFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each step sets id before looking it up. If preloader_progressbar and toolbar were both
      // missing, the break happens at preloader_progressbar and only that id is reported.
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

      id = R.id.service_all_recycleview_services;
      RecyclerView serviceAllRecycleviewServices = ViewBindings.findChildViewById(rootView, id);
      if (serviceAllRecycleviewServices == null) {
        break missingId;
      }

      id = R.id.service_all_textview_title;
      MaterialTextView serviceAllTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceAllTextviewTitle == null) {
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

      // The root must itself be a ConstraintLayout for this cast to succeed; the six children were
      // all found above.
      return new ServicesAllFragmentBinding((ConstraintLayout) rootView, preloaderConstraint,
          preloaderProgressbar, serviceAllRecycleviewServices, serviceAllTextviewTitle, toolbar,
          toolbarLayout);
    }
    // id is the one whose lookup broke out of the block; its resource name makes the message
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
