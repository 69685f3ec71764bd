/*
 * Holds the views of a card with a ConstraintLayout root: a description text, a ShapeableImageView
 * and an open button. inflate builds the layout from card_barrier, and bind checks the three
 * children by id in a fixed order. A caller therefore gets either a holder with every field set or
 * a NullPointerException naming the first absent view.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardBarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Exposed so callers can attach their own click handling; nothing in this class sets a listener.
   */
  @NonNull
  public final MaterialButton openButton;

  private CardBarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description, @NonNull ShapeableImageView image,
      @NonNull MaterialButton openButton) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true the view is added by
    // addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.card_barrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBarrierBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null on a miss instead of throwing.
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.open_button;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      return new CardBarrierBinding((ConstraintLayout) rootView, description, image, openButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
