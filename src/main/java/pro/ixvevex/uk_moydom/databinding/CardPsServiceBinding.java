/*
 * Gives typed access to the card_ps_service layout: its ConstraintLayout root, a circular icon
 * image and a title text view. bind takes the root itself as cardFunctionMenuConstraint by a cast,
 * so that field and getRoot return the same object. It then looks up the icon and the title by id.
 * A binding is built only if both are found; otherwise bind throws with the resource name of the
 * first missing id.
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

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

public final class CardPsServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardFunctionMenuConstraint;

  @NonNull
  public final CircleImageView cardServiceImageviewIcon;

  @NonNull
  public final MaterialTextView cardServiceTextviewTitle;

  private CardPsServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardFunctionMenuConstraint,
      @NonNull CircleImageView cardServiceImageviewIcon,
      @NonNull MaterialTextView cardServiceTextviewTitle) {
    this.rootView = rootView;
    this.cardFunctionMenuConstraint = cardFunctionMenuConstraint;
    this.cardServiceImageviewIcon = cardServiceImageviewIcon;
    this.cardServiceTextviewTitle = cardServiceTextviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment, if requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_ps_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPsServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check. id is not set for this field because the
      // field is never searched for.
      ConstraintLayout cardFunctionMenuConstraint = (ConstraintLayout) rootView;

      id = R.id.card_service_imageview_icon;
      CircleImageView cardServiceImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceImageviewIcon == null) {
        break missingId;
      }

      id = R.id.card_service_textview_title;
      MaterialTextView cardServiceTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceTextviewTitle == null) {
        break missingId;
      }

      return new CardPsServiceBinding((ConstraintLayout) rootView, cardFunctionMenuConstraint,
          cardServiceImageviewIcon, cardServiceTextviewTitle);
    }
    // For example, if the icon is found but the title is not, id is
    // R.id.card_service_textview_title and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
