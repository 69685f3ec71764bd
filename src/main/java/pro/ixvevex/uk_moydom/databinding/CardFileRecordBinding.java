/*
 * Binds the card_file_record layout, which holds a download icon, a file icon and a file-name
 * label. Control flows from inflate to bind to the private constructor, and the fields never
 * change afterwards. Unlike the add-record card, it has a download icon in place of the delete
 * icon and no field that aliases the root.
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

public final class CardFileRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardFileRecordImageviewDownloadFile;

  @NonNull
  public final AppCompatImageView cardFileRecordImageviewIcon;

  @NonNull
  public final MaterialTextView cardFileRecordTextviewFilename;

  private CardFileRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardFileRecordImageviewDownloadFile,
      @NonNull AppCompatImageView cardFileRecordImageviewIcon,
      @NonNull MaterialTextView cardFileRecordTextviewFilename) {
    this.rootView = rootView;
    this.cardFileRecordImageviewDownloadFile = cardFileRecordImageviewDownloadFile;
    this.cardFileRecordImageviewIcon = cardFileRecordImageviewIcon;
    this.cardFileRecordTextviewFilename = cardFileRecordTextviewFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFileRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFileRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_file_record, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFileRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The download icon is checked first, so a layout lacking all three children reports
      // card_file_record_imageview_download_file.
      id = R.id.card_file_record_imageview_download_file;
      AppCompatImageView cardFileRecordImageviewDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (cardFileRecordImageviewDownloadFile == null) {
        break missingId;
      }

      // This id is shared with the add-record card, so the same resource name can appear in errors
      // from either binding.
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

      // The root is cast only after all three children are found; a non-ConstraintLayout root
      // passes the lookups and then throws ClassCastException.
      return new CardFileRecordBinding((ConstraintLayout) rootView, cardFileRecordImageviewDownloadFile,
          cardFileRecordImageviewIcon, cardFileRecordTextviewFilename);
    }
    // The message is the fixed prefix followed by the resource name of the failing id, resolved
    // through the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
