/*
 * Binds the card_function_menu layout, which has an icon, a content text and a title text. inflate
 * expands the layout and optionally attaches it; bind then resolves the three children, icon
 * first, then content, then title. bind either returns a holder whose fields all refer to found
 * views or throws NullPointerException with the missing view's resource name.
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

public final class CardFunctionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardFunctionMenuImageviewIcon;

  @NonNull
  public final MaterialTextView cardFunctionMenuTextviewContent;

  @NonNull
  public final MaterialTextView cardFunctionMenuTextviewTitle;

  private CardFunctionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardFunctionMenuImageviewIcon,
      @NonNull MaterialTextView cardFunctionMenuTextviewContent,
      @NonNull MaterialTextView cardFunctionMenuTextviewTitle) {
    this.rootView = rootView;
    this.cardFunctionMenuImageviewIcon = cardFunctionMenuImageviewIcon;
    this.cardFunctionMenuTextviewContent = cardFunctionMenuTextviewContent;
    this.cardFunctionMenuTextviewTitle = cardFunctionMenuTextviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the only view here not found by id; it is whatever view was passed to bind.
    return rootView;
  }

  @NonNull
  public static CardFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is left to addView, the root is returned to bind whether or not it was
    // added to parent.
    View root = inflater.inflate(R.layout.card_function_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFunctionMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the content text is looked up before the title, a layout missing both reports
      // card_function_menu_textview_content.
      id = R.id.card_function_menu_imageview_icon;
      AppCompatImageView cardFunctionMenuImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardFunctionMenuImageviewIcon == null) {
        break missingId;
      }

      id = R.id.card_function_menu_textview_content;
      // The assignment checks the found view's class, so a view with this id that is not a
      // MaterialTextView throws ClassCastException rather than reaching the missing-id message.
      MaterialTextView cardFunctionMenuTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardFunctionMenuTextviewContent == null) {
        break missingId;
      }

      id = R.id.card_function_menu_textview_title;
      MaterialTextView cardFunctionMenuTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardFunctionMenuTextviewTitle == null) {
        break missingId;
      }

      // The constructor receives views in lookup order, and each becomes a public final field that
      // callers read directly.
      return new CardFunctionMenuBinding((ConstraintLayout) rootView, cardFunctionMenuImageviewIcon,
          cardFunctionMenuTextviewContent, cardFunctionMenuTextviewTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources, which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
