/*
 * Wraps the views of the payment_history_fragment layout in one object, so callers reach the
 * payment list, progress bar, swipe-to-refresh container and toolbar views through typed fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which finds each required
 * child by id and throws with the name of the first id it cannot find. Only when every lookup
 * succeeds does bind pass the views to the private constructor.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import pro.ixvevex.uk_moydom.R;

public final class PaymentHistoryFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, which must be a CoordinatorLayout: bind casts to it, so a root of
   * another type fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView payments;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private PaymentHistoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView payments, @NonNull ProgressBar preloaderProgressbar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.payments = payments;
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
  public static PaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root whose own layout params are not applied; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is always the layout root and not the
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.payment_history_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup below skips the return and lands on the throw, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.payments;
      RecyclerView payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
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

      return new PaymentHistoryFragmentBinding((CoordinatorLayout) rootView, payments,
          preloaderProgressbar, swipeRefresh, toolbar, toolbarLayout);
    }
    // getResourceName gives the package-qualified form, so a missing swipe_refresh is reported as
    // the app package followed by ":id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
