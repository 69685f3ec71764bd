/*
 * Wraps the card_intercom layout so callers reach its address text, the image view named
 * intercomSet and the placeholder image through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves all three children in
 * a fixed order and only then calls the private constructor, so a returned binding never holds a
 * null view. getRoot returns the ConstraintLayout under which every bound view was found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardIntercomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView intercomAddress;

  @NonNull
  public final AppCompatImageView intercomSet;

  @NonNull
  public final ShapeableImageView placeholder;

  private CardIntercomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView intercomAddress, @NonNull AppCompatImageView intercomSet,
      @NonNull ShapeableImageView placeholder) {
    this.rootView = rootView;
    this.intercomAddress = intercomAddress;
    this.intercomSet = intercomSet;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to build
    // LayoutParams from, so the caller that later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams here.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_intercom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIntercomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. For example, if intercom_set and placeholder were both absent, the break at intercom_set
    // fires first and only that name is reported.
    missingId: {
      id = R.id.intercom_address;
      MaterialTextView intercomAddress = ViewBindings.findChildViewById(rootView, id);
      if (intercomAddress == null) {
        break missingId;
      }

      id = R.id.intercom_set;
      AppCompatImageView intercomSet = ViewBindings.findChildViewById(rootView, id);
      if (intercomSet == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ShapeableImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new CardIntercomBinding((ConstraintLayout) rootView, intercomAddress, intercomSet,
          placeholder);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. The
    // local String shares the label's name, but Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
