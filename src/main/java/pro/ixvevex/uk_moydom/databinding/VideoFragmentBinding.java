/*
 * Gives typed access to the views of the video_fragment layout, whose root is a CoordinatorLayout.
 * inflate creates the layout and passes its root to bind. bind finds nine child views by id in a
 * fixed order and calls the private constructor only once all are found. The first absent id ends
 * binding with a NullPointerException that carries its resource name. Callers read the root
 * through getRoot and the children through the public final fields.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class VideoFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that type; getRoot returns it
   * without a further cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final Button videoFragmentButtonClose;

  @NonNull
  public final CardView videoFragmentConstaraintMainVideo;

  @NonNull
  public final RecyclerView videoFragmentRecyclerCamera;

  @NonNull
  public final MaterialTextView videoFragmentTextviewCameraChoiseTitle;

  @NonNull
  public final WebView videoFragmentWebviewMainVideo;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private VideoFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout,
      @NonNull Button videoFragmentButtonClose,
      @NonNull CardView videoFragmentConstaraintMainVideo,
      @NonNull RecyclerView videoFragmentRecyclerCamera,
      @NonNull MaterialTextView videoFragmentTextviewCameraChoiseTitle,
      @NonNull WebView videoFragmentWebviewMainVideo) {
    this.rootView = rootView;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.videoFragmentButtonClose = videoFragmentButtonClose;
    this.videoFragmentConstaraintMainVideo = videoFragmentConstaraintMainVideo;
    this.videoFragmentRecyclerCamera = videoFragmentRecyclerCamera;
    this.videoFragmentTextviewCameraChoiseTitle = videoFragmentTextviewCameraChoiseTitle;
    this.videoFragmentWebviewMainVideo = videoFragmentWebviewMainVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached view with no parent-based layout parameters; the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root and not the parent; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.video_fragment, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The nine lookups run in a fixed order, with id tracking the current one. If
      // video_fragment_button_close and video_fragment_webview_main_video were both absent, the
      // fifth lookup breaks out and only the close button's id is reported.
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

      id = R.id.video_fragment_button_close;
      Button videoFragmentButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentButtonClose == null) {
        break missingId;
      }

      id = R.id.video_fragment_constaraint_main_video;
      CardView videoFragmentConstaraintMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentConstaraintMainVideo == null) {
        break missingId;
      }

      id = R.id.video_fragment_recycler_camera;
      RecyclerView videoFragmentRecyclerCamera = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentRecyclerCamera == null) {
        break missingId;
      }

      id = R.id.video_fragment_textview_camera_choise_title;
      MaterialTextView videoFragmentTextviewCameraChoiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentTextviewCameraChoiseTitle == null) {
        break missingId;
      }

      // Last lookup: passing it means all nine children were found and the constructor below can
      // run.
      id = R.id.video_fragment_webview_main_video;
      WebView videoFragmentWebviewMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentWebviewMainVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here rather than at the break.
      return new VideoFragmentBinding((CoordinatorLayout) rootView, preloaderConstraint,
          preloaderProgressbar, toolbar, toolbarLayout, videoFragmentButtonClose,
          videoFragmentConstaraintMainVideo, videoFragmentRecyclerCamera,
          videoFragmentTextviewCameraChoiseTitle, videoFragmentWebviewMainVideo);
    }
    // Only a break leads here, so id is always the failed lookup's id when it is converted to a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole rather than returning an instance with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
