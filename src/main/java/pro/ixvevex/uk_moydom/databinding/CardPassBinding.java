/*
 * Binds the card_pass layout: a card showing an image, a title and a period, plus a delete image
 * and a circular progress indicator. inflate passes its root to bind, which checks the five
 * children in order. If any of them cannot be found under the root, it throws a
 * NullPointerException naming the first one.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardPassBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This class only holds the indicator and never shows or hides it, so its visibility comes from
   * the layout or the caller.
   */
  @NonNull
  public final CircularProgressIndicator deletingIndicator;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Both image fields are AppCompatImageView, so bind tells this one apart from image only by its
   * id.
   */
  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final MaterialTextView period;

  @NonNull
  public final MaterialTextView title;

  private CardPassBinding(@NonNull MaterialCardView rootView,
      @NonNull CircularProgressIndicator deletingIndicator, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageDelete, @NonNull MaterialTextView period,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.deletingIndicator = deletingIndicator;
    this.image = image;
    this.imageDelete = imageDelete;
    this.period = period;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater, because an attaching inflate returns
    // the parent and bind needs the card itself.
    View root = inflater.inflate(R.layout.card_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPassBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands after the block with id still set to that lookup's id.
    missingId: {
      id = R.id.deleting_indicator;
      CircularProgressIndicator deletingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deletingIndicator == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_delete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.period;
      MaterialTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type fails this cast.
      return new CardPassBinding((MaterialCardView) rootView, deletingIndicator, image, imageDelete,
          period, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
