/*
 * Binds the payment result screen's layout to typed fields for its thirteen children and its
 * CoordinatorLayout root. The inflate methods inflate R.layout.fragment_result_pay and hand the
 * root to bind. bind looks up the children in a fixed order and constructs the binding only once
 * every one is found. On the first missing child it stops and throws a NullPointerException
 * carrying that child's resource name. Callers therefore receive either a fully populated object
 * or an exception, never a partial binding.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pro.ixvevex.uk_moydom.R;

public final class FragmentResultPayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CoordinatorLayout, which is what the layout's
   * root must be for bind's cast to succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final MaterialTextView rateUsText;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final MaterialCardView ratingCard;

  @NonNull
  public final TextInputEditText ratingCommentEditText;

  @NonNull
  public final TextInputLayout ratingCommentLayout;

  @NonNull
  public final MaterialButton resultButton;

  @NonNull
  public final AppCompatImageView resultImage;

  @NonNull
  public final MaterialTextView resultText;

  @NonNull
  public final MaterialButton skipRatingButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private FragmentResultPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialButton rateButton,
      @NonNull MaterialTextView rateUsText, @NonNull MaterialRatingBar ratingBar,
      @NonNull MaterialCardView ratingCard, @NonNull TextInputEditText ratingCommentEditText,
      @NonNull TextInputLayout ratingCommentLayout, @NonNull MaterialButton resultButton,
      @NonNull AppCompatImageView resultImage, @NonNull MaterialTextView resultText,
      @NonNull MaterialButton skipRatingButton, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.rateButton = rateButton;
    this.rateUsText = rateUsText;
    this.ratingBar = ratingBar;
    this.ratingCard = ratingCard;
    this.ratingCommentEditText = ratingCommentEditText;
    this.ratingCommentLayout = ratingCommentLayout;
    this.resultButton = resultButton;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.skipRatingButton = skipRatingButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for adding
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives that root; when attachToParent is true the view is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultPayBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    // Lookups run in the field order and stop at the first null, so only one missing view is
    // reported even if several are absent; e.g. if rate_button and toolbar are both missing, the
    // exception names rate_button because it is checked second.
    missingId: {
      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.rate_button;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rate_us_text;
      MaterialTextView rateUsText = ViewBindings.findChildViewById(rootView, id);
      if (rateUsText == null) {
        break missingId;
      }

      // This id is written in camel case unlike the others, so the layout must declare it exactly
      // as ratingBar for the lookup to resolve.
      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_card;
      MaterialCardView ratingCard = ViewBindings.findChildViewById(rootView, id);
      if (ratingCard == null) {
        break missingId;
      }

      // The edit text and its surrounding layout are looked up separately under the root, so both
      // must carry their own ids in the layout even though one sits inside the other.
      id = R.id.rating_comment_edit_text;
      TextInputEditText ratingCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentEditText == null) {
        break missingId;
      }

      id = R.id.rating_comment_layout;
      TextInputLayout ratingCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentLayout == null) {
        break missingId;
      }

      id = R.id.result_button;
      MaterialButton resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.result_image;
      AppCompatImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      MaterialTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.skip_rating_button;
      MaterialButton skipRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (skipRatingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last check; a layout change that drops the app bar is reported here only after all twelve
      // earlier views were found.
      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Only reachable when all thirteen lookups returned non-null, matching the @NonNull fields;
      // the cast throws ClassCastException if the layout root is anything other than a
      // CoordinatorLayout.
      return new FragmentResultPayBinding((CoordinatorLayout) rootView, buttonClose, rateButton,
          rateUsText, ratingBar, ratingCard, ratingCommentEditText, ratingCommentLayout,
          resultButton, resultImage, resultText, skipRatingButton, toolbar, toolbarLayout);
    }
    // "id" still holds the id whose lookup failed, so the resource name, in package:type/entry
    // form, identifies exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
