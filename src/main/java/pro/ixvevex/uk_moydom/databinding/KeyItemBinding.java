/*
 * Binds the key_item layout: three child views found by id, plus the root ConstraintLayout, which
 * is exposed twice, through getRoot and as cardFileRecordAddRootConstraint. inflate builds the
 * view and leaves the work to bind, which throws a NullPointerException naming the first missing
 * child; otherwise every field is non-null.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class KeyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final MaterialTextView btnKeyName;

  /**
   * Refers to the same object as rootView. It is not looked up by id, since the lookup helper
   * never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout cardFileRecordAddRootConstraint;

  @NonNull
  public final CheckBox defaultCheckBox;

  private KeyItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnDelete,
      @NonNull MaterialTextView btnKeyName,
      @NonNull ConstraintLayout cardFileRecordAddRootConstraint, @NonNull CheckBox defaultCheckBox) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnKeyName = btnKeyName;
    this.cardFileRecordAddRootConstraint = cardFileRecordAddRootConstraint;
    this.defaultCheckBox = defaultCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_key_name;
      MaterialTextView btnKeyName = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyName == null) {
        break missingId;
      }

      // Taken by cast before the checkbox lookup, so a root of another type fails with
      // ClassCastException, even when default_check_box is also missing, instead of giving the
      // missing-view message.
      ConstraintLayout cardFileRecordAddRootConstraint = (ConstraintLayout) rootView;

      id = R.id.default_check_box;
      CheckBox defaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckBox == null) {
        break missingId;
      }

      return new KeyItemBinding((ConstraintLayout) rootView, btnDelete, btnKeyName,
          cardFileRecordAddRootConstraint, defaultCheckBox);
    }
    // Only btn_delete, btn_key_name or default_check_box can end up here; the root itself is never
    // reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
