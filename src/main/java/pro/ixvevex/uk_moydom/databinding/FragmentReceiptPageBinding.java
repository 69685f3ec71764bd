/*
 * Binds the receipt page layout's views to typed fields. Both inflate methods inflate
 * R.layout.fragment_receipt_page and pass the root to bind. bind looks up each of the four
 * required children by id and builds the object only when all are found. If any child is absent,
 * bind throws a NullPointerException naming that id's resource name, so a caller gets either a
 * complete binding or an exception.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import pro.ixvevex.uk_moydom.R;
import pro.ixvevex.uk_moydom.prezentation.custom_views.TouchPDFViewer;

public final class FragmentReceiptPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final TouchPDFViewer pdfReceipt;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatImageView stubImage;

  private FragmentReceiptPageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image,
      @NonNull TouchPDFViewer pdfReceipt, @NonNull ProgressBar progressbar,
      @NonNull AppCompatImageView stubImage) {
    this.rootView = rootView;
    this.image = image;
    this.pdfReceipt = pdfReceipt;
    this.progressbar = progressbar;
    this.stubImage = stubImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so the root passed
    // to bind is the inflated layout itself rather than the parent; parent must be non-null
    // whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_receipt_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptPageBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pdf_receipt;
      TouchPDFViewer pdfReceipt = ViewBindings.findChildViewById(rootView, id);
      if (pdfReceipt == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.stub_image;
      AppCompatImageView stubImage = ViewBindings.findChildViewById(rootView, id);
      if (stubImage == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which meets the @NonNull fields;
      // the cast requires the layout's root to be a FrameLayout.
      return new FragmentReceiptPageBinding((FrameLayout) rootView, image, pdfReceipt, progressbar,
          stubImage);
    }
    // Turns the numeric id left in "id" into its package:type/entry resource name, so the message
    // says which view, e.g. stub_image, was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
