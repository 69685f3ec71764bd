/*
 * Binds the meters_fragment layout to typed fields for its eight required child views. Either
 * inflate overload inflates the layout and hands the result to bind. bind looks each child up by
 * id in a fixed order, then constructs the object. On the first missing child it throws with that
 * child's resource name instead.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * Ids such as content and preloader_progressbar also occur in other layouts; lookups are scoped to
 * this root, so they resolve only within this layout's tree.
 */
public final class MetersFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialButton historyButton;

  @NonNull
  public final RecyclerView meters;

  @NonNull
  public final MaterialTextView metersTextviewInfo;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private MetersFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull MaterialButton historyButton,
      @NonNull RecyclerView meters, @NonNull MaterialTextView metersTextviewInfo,
      @NonNull ProgressBar preloaderProgressbar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.content = content;
    this.historyButton = historyButton;
    this.meters = meters;
    this.metersTextviewInfo = metersTextviewInfo;
    this.preloaderProgressbar = preloaderProgressbar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's CoordinatorLayout root, which bind
    // casts, while the parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.meters_fragment, parent, false);
    // Attaching is done here by hand after inflation; a true flag with a null parent fails on this
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetersFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null leaves this block early, so the constructor runs only when all
    // eight views were found.
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.history_button;
      MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.meters;
      RecyclerView meters = ViewBindings.findChildViewById(rootView, id);
      if (meters == null) {
        break missingId;
      }

      id = R.id.meters_textview_info;
      MaterialTextView metersTextviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (metersTextviewInfo == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      // The root must itself be a CoordinatorLayout; binding a view of another type throws here
      // after the child checks pass.
      return new MetersFragmentBinding((CoordinatorLayout) rootView, content, historyButton, meters,
          metersTextviewInfo, preloaderProgressbar, swipeRefresh, toolbar, toolbarLayout);
    }
    // id still holds the last value assigned before the break, which is the first id that was not
    // found in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
