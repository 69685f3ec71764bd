/*
 * Wraps the card_easy_life_benefit layout. A nested ConstraintLayout, a play image and a title are
 * looked up under the root and kept as public final fields beside the root, which getRoot returns.
 * The constructor is private, so an instance can only be obtained through inflate or bind. bind
 * fails fast with a NullPointerException naming the first required view it cannot find.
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

public final class CardEasyLifeBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate container inside the root, not the root itself; bind finds it by its own id.
   */
  @NonNull
  public final ConstraintLayout cardConstraint;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final MaterialTextView title;

  private CardEasyLifeBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardConstraint, @NonNull AppCompatImageView imagePlay,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardConstraint = cardConstraint;
    this.imagePlay = imagePlay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEasyLifeBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEasyLifeBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_easy_life_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEasyLifeBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_constraint;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A root carrying the card_constraint id would therefore not satisfy this lookup.
      ConstraintLayout cardConstraint = ViewBindings.findChildViewById(rootView, id);
      if (cardConstraint == null) {
        break missingId;
      }

      id = R.id.image_play;
      // The generic return type is checked on assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException here instead of falling into the missing-id
      // path.
      AppCompatImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardEasyLifeBenefitBinding((ConstraintLayout) rootView, cardConstraint, imagePlay,
          title);
    }
    // getResourceName turns the numeric id that failed into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
