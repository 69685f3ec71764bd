/*
 * Wraps the apartment card layout, whose root is a MaterialCardView, exposing its selection icon
 * and its text as typed fields. inflate builds the card and hands it to bind. bind resolves both
 * children below the root and throws naming the first missing id. Otherwise the private
 * constructor stores the three references.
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
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardApartmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView iconSelected;

  @NonNull
  public final MaterialTextView text;

  private CardApartmentBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView iconSelected, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.iconSelected = iconSelected;
    this.text = text;
  }

  /**
   * Returns the MaterialCardView root, so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the card root itself is returned. A given parent still
    // supplies its layout parameters, and attaching afterwards requires one.
    View root = inflater.inflate(R.layout.card_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardApartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_selected;
      AppCompatImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Unlike the bottom-sheet bindings, the root is cast to MaterialCardView. A layout root of
      // another type throws ClassCastException here.
      return new CardApartmentBinding((MaterialCardView) rootView, iconSelected, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
