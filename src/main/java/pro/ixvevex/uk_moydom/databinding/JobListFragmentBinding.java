/*
 * Gives typed references to the views of the job_list_fragment layout, built the same way: inflate
 * creates the tree and calls bind, bind finds each required child by ID in order and calls the
 * private constructor once all are present, and the first missing ID throws a NullPointerException
 * with its resource name. One member, emptyLayout, is a nested binding for an included layout
 * rather than a plain view, so binding this screen also binds that inner layout.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class JobListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNoJobs;

  /**
   * Holds a binding object, not a view. Its root is the view found under empty_layout, and that
   * layout's own children are reached through it rather than through this class's fields.
   */
  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final AppCompatImageView imageviewNoJobs;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton noJobsButton;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView textviewNoJobs;

  private JobListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintNoJobs, @NonNull LayoutEmptyListBinding emptyLayout,
      @NonNull AppCompatImageView imageviewNoJobs, @NonNull RecyclerView list,
      @NonNull MaterialButton noJobsButton, @NonNull ProgressBar preloaderProgressbar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView textviewNoJobs) {
    this.rootView = rootView;
    this.constraintNoJobs = constraintNoJobs;
    this.emptyLayout = emptyLayout;
    this.imageviewNoJobs = imageviewNoJobs;
    this.list = list;
    this.noJobsButton = noJobsButton;
    this.preloaderProgressbar = preloaderProgressbar;
    this.swipeRefresh = swipeRefresh;
    this.textviewNoJobs = textviewNoJobs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attaching is done by hand, and attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.job_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.constraint_no_jobs;
      ConstraintLayout constraintNoJobs = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoJobs == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Looked up as a plain View because only its presence is checked here; the typed work is
      // handed to LayoutEmptyListBinding.bind on the next step.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs as soon as the include is found and before the remaining lookups, so whatever that
      // bind throws surfaces before this method checks imageview_no_jobs and the IDs after it.
      LayoutEmptyListBinding binding_emptyLayout = LayoutEmptyListBinding.bind(emptyLayout);

      id = R.id.imageview_no_jobs;
      AppCompatImageView imageviewNoJobs = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNoJobs == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_jobs_button;
      MaterialButton noJobsButton = ViewBindings.findChildViewById(rootView, id);
      if (noJobsButton == null) {
        break missingId;
      }

      // preloader_progressbar is also an ID in the job_create_fragment layout. Because the search
      // stays inside rootView, the two layouts do not interfere.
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

      id = R.id.textview_no_jobs;
      MaterialTextView textviewNoJobs = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoJobs == null) {
        break missingId;
      }

      return new JobListFragmentBinding((CoordinatorLayout) rootView, constraintNoJobs,
          binding_emptyLayout, imageviewNoJobs, list, noJobsButton, preloaderProgressbar,
          swipeRefresh, textviewNoJobs);
    }
    // Reached only through a break. id still holds the first missing ID in lookup order, turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
