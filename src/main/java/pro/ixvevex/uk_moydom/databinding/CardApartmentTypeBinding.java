/*
 * Wraps an inflated card layout whose root is a FrameLayout and keeps a direct reference to its
 * title text view. Both inflate methods end in bind, which can also be called on a view inflated
 * elsewhere. bind finds the title and builds the holder, or throws if the title is absent.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardApartmentTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView cardApartmentTypeTextviewTitle;

  private CardApartmentTypeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView cardApartmentTypeTextviewTitle) {
    this.rootView = rootView;
    this.cardApartmentTypeTextviewTitle = cardApartmentTypeTextviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardApartmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardApartmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens in the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_apartment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardApartmentTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_apartment_type_textview_title;
      MaterialTextView cardApartmentTypeTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardApartmentTypeTextviewTitle == null) {
        break missingId;
      }

      return new CardApartmentTypeBinding((FrameLayout) rootView,
          cardApartmentTypeTextviewTitle);
    }
    // Only the break reaches here, so id still holds the view that was not found, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
