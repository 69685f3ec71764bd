/*
 * Gives typed access to the nine required children of the intercom_activity layout, which has a
 * ConstraintLayout as its root. These include the answer, hang-up and open buttons, a video card
 * with a WebView and a placeholder image, a close button and a toolbar inside an app bar.
 * Inflating and binding an existing view both go through bind, which checks each id in a fixed
 * order and builds the instance through the private constructor. Each field is assigned once and
 * never changes, so callers can keep the binding for as long as they keep its root.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pro.ixvevex.uk_moydom.R;

public final class IntercomActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton answer;

  @NonNull
  public final MaterialButton hangUp;

  @NonNull
  public final MaterialCardView mainVideo;

  @NonNull
  public final MaterialButton open;

  @NonNull
  public final AppCompatImageView placeholderVideo;

  @NonNull
  public final AppCompatImageButton resultButtonClose;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final WebView webviewVideo;

  /**
   * Only bind calls this constructor, after all nine lookups have succeeded, so no field is ever
   * null.
   */
  private IntercomActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton answer, @NonNull MaterialButton hangUp,
      @NonNull MaterialCardView mainVideo, @NonNull MaterialButton open,
      @NonNull AppCompatImageView placeholderVideo,
      @NonNull AppCompatImageButton resultButtonClose, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull WebView webviewVideo) {
    this.rootView = rootView;
    this.answer = answer;
    this.hangUp = hangUp;
    this.mainVideo = mainVideo;
    this.open = open;
    this.placeholderVideo = placeholderVideo;
    this.resultButtonClose = resultButtonClose;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.webviewVideo = webviewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete ConstraintLayout type rather than plain View, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static IntercomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attaching, which suits a root that
    // will be handed to setContentView or similar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the view is added by hand below,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.intercom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercomActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order listed. If both answer and toolbar are missing, only answer is
      // named in the exception, because the block exits at the first failure.
      id = R.id.answer;
      MaterialButton answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.hang_up;
      MaterialButton hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.main_video;
      MaterialCardView mainVideo = ViewBindings.findChildViewById(rootView, id);
      if (mainVideo == null) {
        break missingId;
      }

      id = R.id.open;
      MaterialButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.placeholder_video;
      AppCompatImageView placeholderVideo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderVideo == null) {
        break missingId;
      }

      id = R.id.result_button_close;
      AppCompatImageButton resultButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (resultButtonClose == null) {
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

      id = R.id.webview_video;
      // The WebView is found like any other child. The binding only holds the reference and does
      // not load or configure it.
      WebView webviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webviewVideo == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new IntercomActivityBinding((ConstraintLayout) rootView, answer, hangUp, mainVideo,
          open, placeholderVideo, resultButtonClose, toolbar, toolbarLayout, webviewVideo);
    }
    // Control reaches here only through a break, and id then still holds the value of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
