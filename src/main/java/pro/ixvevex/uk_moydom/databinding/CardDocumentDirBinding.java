/*
 * Holds typed references to the two children of the card_document_dir layout, a document image and
 * a name label. Inflation hands the root to bind, which finds both children by id and either
 * builds the holder or throws.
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

public final class CardDocumentDirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView document;

  @NonNull
  public final MaterialTextView name;

  private CardDocumentDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView document, @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.document = document;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDocumentDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDocumentDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so only the explicit addView below attaches the view, and at
    // most once.
    View root = inflater.inflate(R.layout.card_document_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDocumentDirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // document is searched first, so if both children are absent the exception reports document
      // rather than name.
      id = R.id.document;
      AppCompatImageView document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CardDocumentDirBinding((ConstraintLayout) rootView, document, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
