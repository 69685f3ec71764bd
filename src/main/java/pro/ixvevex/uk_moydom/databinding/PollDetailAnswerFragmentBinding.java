/*
 * Collects the views of the poll_detail_answer_fragment layout: three lists held in RecyclerViews,
 * three avatar images with their container, two buttons, three text views, a progress bar, a
 * content container and the toolbar pair. bind looks up all sixteen child views by id in a fixed
 * order and stops at the first one missing, throwing an exception that carries that id's resource
 * name. The inflate overloads only create the view tree and hand its root to bind, so every
 * instance, whichever way it is made, has passed the same checks.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

public final class PollDetailAnswerFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; getRoot returns it, and bind casts the inflated
   * root to this type after all lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView answers;

  /**
   * avatar1, avatar2 and avatar3 are separate required ids, each looked up on its own alongside
   * the avatars container, so a layout lacking any one of the three fails to bind even when the
   * other two exist.
   */
  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final ConstraintLayout avatars;

  @NonNull
  public final MaterialButton buttonChoice;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final MaterialTextView period;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final RecyclerView variants;

  @NonNull
  public final MaterialTextView votesCount;

  /**
   * Only stores references; being private, it is reached solely through bind, so each field holds
   * a view that bind has already found.
   */
  private PollDetailAnswerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView answers, @NonNull CircleImageView avatar1,
      @NonNull CircleImageView avatar2, @NonNull CircleImageView avatar3,
      @NonNull ConstraintLayout avatars, @NonNull MaterialButton buttonChoice,
      @NonNull MaterialButton buttonClose, @NonNull ConstraintLayout content,
      @NonNull RecyclerView files, @NonNull MaterialTextView period,
      @NonNull ProgressBar preloaderProgressbar, @NonNull MaterialTextView title,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout,
      @NonNull RecyclerView variants, @NonNull MaterialTextView votesCount) {
    this.rootView = rootView;
    this.answers = answers;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatars = avatars;
    this.buttonChoice = buttonChoice;
    this.buttonClose = buttonClose;
    this.content = content;
    this.files = files;
    this.period = period;
    this.preloaderProgressbar = preloaderProgressbar;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.variants = variants;
    this.votesCount = votesCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollDetailAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that the caller must place in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollDetailAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching guarantees bind receives the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.poll_detail_answer_fragment, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollDetailAnswerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if button_close is absent, the first six lookups succeed, id is set to
    // R.id.button_close, the break skips the return, and the exception message ends with
    // ":id/button_close".
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.avatar1;
      // Each assignment also casts the found view to the declared type, so a view under this id
      // that is not a CircleImageView throws a ClassCastException instead of breaking out.
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatars;
      ConstraintLayout avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.button_choice;
      MaterialButton buttonChoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoice == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.files;
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.period;
      MaterialTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.variants;
      RecyclerView variants = ViewBindings.findChildViewById(rootView, id);
      if (variants == null) {
        break missingId;
      }

      id = R.id.votes_count;
      MaterialTextView votesCount = ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so the constructor never receives
      // a null view.
      return new PollDetailAnswerFragmentBinding((CoordinatorLayout) rootView, answers, avatar1,
          avatar2, avatar3, avatars, buttonChoice, buttonClose, content, files, period,
          preloaderProgressbar, title, toolbar, toolbarLayout, variants, votesCount);
    }
    // Only reachable through a break, so id always names the first view in lookup order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
