/*
 * Holds the views of a country row in a ConstraintLayout: a dial code text, a flag image and a
 * name text. Inflation and binding of an existing view both finish in bind. bind resolves the
 * three ids in order and builds the holder only when every one is found.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.ixvevex.uk_moydom.R;

public final class CardCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are plain platform TextView and ImageView types, unlike the Material widgets used by the
   * other cards, so only platform methods are available without a cast.
   */
  @NonNull
  public final TextView dialCode;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  private CardCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialCode,
      @NonNull ImageView flag, @NonNull TextView name) {
    this.rootView = rootView;
    this.dialCode = dialCode;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run dial code, flag, name. If both flag and name are absent, the error names flag,
      // since the block is left at the first miss.
      id = R.id.dial_code;
      TextView dialCode = ViewBindings.findChildViewById(rootView, id);
      if (dialCode == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CardCountryBinding((ConstraintLayout) rootView, dialCode, flag, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
