/*
 * Wraps the image_view_activity layout: inflate inflates it detached and passes the root to bind,
 * which looks up the top bar, the image view, the web view and the back button by ID in that
 * order. It returns a binding only if all four are found, and otherwise throws with the resource
 * name of the first missing ID.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.ixvevex.uk_moydom.R;

public final class ImageViewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final AppCompatImageView imageViewImageview;

  @NonNull
  public final WebView imageViewWebview;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only bind calls this, so every field is non-null.
   */
  private ImageViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull AppCompatImageView imageViewImageview,
      @NonNull WebView imageViewWebview, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.imageViewImageview = imageViewImageview;
    this.imageViewWebview = imageViewWebview;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root, not the parent, reaches bind; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.image_view_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw, with id still holding that lookup's ID.
    missingId: {
      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.image_view_imageview;
      AppCompatImageView imageViewImageview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageview == null) {
        break missingId;
      }

      id = R.id.image_view_webview;
      WebView imageViewWebview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type makes this cast
      // throw.
      return new ImageViewActivityBinding((ConstraintLayout) rootView, constraintTop,
          imageViewImageview, imageViewWebview, ivBack);
    }
    // For example, without iv_back the message ends in the resource name "…:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
