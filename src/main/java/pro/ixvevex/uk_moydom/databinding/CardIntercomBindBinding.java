/*
 * Binds the card_intercom_bind layout, which has nine required children: address, price and terms
 * texts, bind and pay buttons, a card, a shapeable image, an info container and a circular
 * intercom icon. inflate expands the layout and optionally attaches it to parent before handing
 * the root to bind. bind resolves the children in a fixed order and either returns a holder of
 * non-null fields or throws NullPointerException naming the first child missing.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

public final class CardIntercomBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView address;

  /**
   * A field named bind can coexist with the static bind method because Java keeps field and method
   * names in separate namespaces.
   */
  @NonNull
  public final MaterialButton bind;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout info;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library. The view with this id
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView intercomIcon;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final MaterialTextView priceInfo;

  @NonNull
  public final MaterialTextView termsLink;

  private CardIntercomBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView address, @NonNull MaterialButton bind,
      @NonNull MaterialCardView card, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout info, @NonNull CircleImageView intercomIcon,
      @NonNull MaterialButton pay, @NonNull MaterialTextView priceInfo,
      @NonNull MaterialTextView termsLink) {
    this.rootView = rootView;
    this.address = address;
    this.bind = bind;
    this.card = card;
    this.image = image;
    this.info = info;
    this.intercomIcon = intercomIcon;
    this.pay = pay;
    this.priceInfo = priceInfo;
    this.termsLink = termsLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIntercomBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIntercomBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_intercom_bind, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, after the layout
    // has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIntercomBindBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is address, bind, card, image, info, intercom icon, pay, price info, terms
    // link. For example, if address through intercom_icon are found but pay is missing, id is
    // R.id.pay at the break and the message names pay.
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bind;
      // This local variable shadows nothing that is used later; the call to the static bind method
      // has already been made by the time this body runs.
      MaterialButton bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      // info is a ConstraintLayout nested under the root and found by id; it is not the root,
      // which is passed to the constructor separately.
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.intercom_icon;
      CircleImageView intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price_info;
      MaterialTextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.terms_link;
      MaterialTextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      // All nine views are passed in lookup order after the root has been cast to
      // ConstraintLayout, which throws ClassCastException if the root is another type.
      return new CardIntercomBindBinding((ConstraintLayout) rootView, address, bind, card, image,
          info, intercomIcon, pay, priceInfo, termsLink);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // first view in the order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
