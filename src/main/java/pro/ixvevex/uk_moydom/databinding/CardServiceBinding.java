/*
 * Gives typed access to the card_service layout: a ConstraintLayout root, an icon image and a
 * title text. bind casts the root itself into cardFunctionMenuConstraint, so that field and
 * getRoot share one object. It then finds the icon and the title by id and throws on the first one
 * that is missing. An instance exists only when both were found.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and as getRoot's result, because bind fills both from the
   * one cast.
   */
  @NonNull
  public final ConstraintLayout cardFunctionMenuConstraint;

  @NonNull
  public final AppCompatImageView cardServiceImageviewIcon;

  @NonNull
  public final MaterialTextView cardServiceTextviewTitle;

  private CardServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardFunctionMenuConstraint,
      @NonNull AppCompatImageView cardServiceImageviewIcon,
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
  public static CardServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, never by the inflater. A true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.card_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is no lookup and no id assignment for this field. A wrong root type fails here with
      // ClassCastException before either child is searched for.
      ConstraintLayout cardFunctionMenuConstraint = (ConstraintLayout) rootView;

      id = R.id.card_service_imageview_icon;
      AppCompatImageView cardServiceImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceImageviewIcon == null) {
        break missingId;
      }

      id = R.id.card_service_textview_title;
      MaterialTextView cardServiceTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceTextviewTitle == null) {
        break missingId;
      }

      return new CardServiceBinding((ConstraintLayout) rootView, cardFunctionMenuConstraint,
          cardServiceImageviewIcon, cardServiceTextviewTitle);
    }
    // If the icon is missing, id is R.id.card_service_imageview_icon and the title is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
