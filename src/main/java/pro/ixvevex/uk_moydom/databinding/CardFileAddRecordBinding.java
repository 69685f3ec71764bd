/*
 * Gives typed access to the card_file_add_record views: a delete icon, a file icon and a file-name
 * label found under the root, plus the root exposed a second time as a public field. inflate
 * produces the root, and bind resolves the three children in order. If one is missing, bind throws
 * a NullPointerException with the resource name of the first one absent.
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

public final class CardFileAddRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object that getRoot returns; bind passes the root for both constructor
   * arguments instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout cardFileRecordAddRootConstraint;

  @NonNull
  public final AppCompatImageView cardFileRecordImageviewDeleteFile;

  @NonNull
  public final AppCompatImageView cardFileRecordImageviewIcon;

  @NonNull
  public final MaterialTextView cardFileRecordTextviewFilename;

  private CardFileAddRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardFileRecordAddRootConstraint,
      @NonNull AppCompatImageView cardFileRecordImageviewDeleteFile,
      @NonNull AppCompatImageView cardFileRecordImageviewIcon,
      @NonNull MaterialTextView cardFileRecordTextviewFilename) {
    this.rootView = rootView;
    this.cardFileRecordAddRootConstraint = cardFileRecordAddRootConstraint;
    this.cardFileRecordImageviewDeleteFile = cardFileRecordImageviewDeleteFile;
    this.cardFileRecordImageviewIcon = cardFileRecordImageviewIcon;
    this.cardFileRecordTextviewFilename = cardFileRecordTextviewFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFileAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFileAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters here, but the view is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_file_add_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFileAddRecordBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when children are also missing.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookups run delete icon, file icon, file name, and the first null ends the block. For
      // example, with only the file name present, the message names
      // card_file_record_imageview_delete_file.
      id = R.id.card_file_record_imageview_delete_file;
      AppCompatImageView cardFileRecordImageviewDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (cardFileRecordImageviewDeleteFile == null) {
        break missingId;
      }

      id = R.id.card_file_record_imageview_icon;
      AppCompatImageView cardFileRecordImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardFileRecordImageviewIcon == null) {
        break missingId;
      }

      id = R.id.card_file_record_textview_filename;
      MaterialTextView cardFileRecordTextviewFilename = ViewBindings.findChildViewById(rootView, id);
      if (cardFileRecordTextviewFilename == null) {
        break missingId;
      }

      // Passing root twice is what makes cardFileRecordAddRootConstraint identical to the root.
      // findChildViewById would not match the root by its own id, since it only searches children.
      return new CardFileAddRecordBinding(root, root, cardFileRecordImageviewDeleteFile,
          cardFileRecordImageviewIcon, cardFileRecordTextviewFilename);
    }
    // Reached only through a break, so id always holds a lookup id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
