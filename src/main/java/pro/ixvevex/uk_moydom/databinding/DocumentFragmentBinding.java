/*
 * Binds the document_fragment layout: either inflate overload inflates it and passes the root to
 * bind. bind looks up six children by ID and also exposes the root itself as rootConstraint. It
 * throws a NullPointerException naming the first child it cannot find, so every instance holds
 * non-null references. Beyond these view references the class keeps no state.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class DocumentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final MaterialTextView description;

  /**
   * A FragmentContainerView, the slot in this layout where a child fragment can be placed.
   */
  @NonNull
  public final FragmentContainerView masterFragmentDetailJobContantFragmentFileslist;

  @NonNull
  public final ImageView preview;

  /**
   * Holds the same object as rootView; it is public under its own name, while rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView title;

  private DocumentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull ConstraintLayout constraintTop,
      @NonNull MaterialTextView description,
      @NonNull FragmentContainerView masterFragmentDetailJobContantFragmentFileslist,
      @NonNull ImageView preview, @NonNull ConstraintLayout rootConstraint,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.constraintTop = constraintTop;
    this.description = description;
    this.masterFragmentDetailJobContantFragmentFileslist = masterFragmentDetailJobContantFragmentFileslist;
    this.preview = preview;
    this.rootConstraint = rootConstraint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it unguarded.
   */
  @NonNull
  public static DocumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means the root is added exactly once, and
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.document_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Search order is button_close, constraint_top, description, the fragment container, preview,
    // title; the first null leaves id on that resource so the message below names it.
    missingId: {
      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_contant_fragment_fileslist;
      FragmentContainerView masterFragmentDetailJobContantFragmentFileslist = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobContantFragmentFileslist == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById searches only below the root, so the root is cast directly
      // and can never take the missing-view path; a root of another type throws ClassCastException
      // here, before title is searched.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and rootConstraint receive the same instance, so both fields always refer to one
      // view.
      return new DocumentFragmentBinding((ConstraintLayout) rootView, buttonClose, constraintTop,
          description, masterFragmentDetailJobContantFragmentFileslist, preview, rootConstraint,
          title);
    }
    // Translates the ID left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
