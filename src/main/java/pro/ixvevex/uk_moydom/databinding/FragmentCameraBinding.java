/*
 * Binds the fragment_camera layout: a ConstraintLayout root holding a SurfaceView, a hint view and
 * two buttons. Either inflate overload creates the tree and calls bind, which resolves the four
 * children by ID before constructing the binding. If any child is missing, bind throws a
 * NullPointerException naming its ID.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.ixvevex.uk_moydom.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraView;

  /**
   * Declared as plain View, so any view class carrying qr_code_hint satisfies the lookup, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View qrCodeHint;

  @NonNull
  public final Button qrCodeOpenFile;

  @NonNull
  public final Button qrCodePass;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraView, @NonNull View qrCodeHint, @NonNull Button qrCodeOpenFile,
      @NonNull Button qrCodePass) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.qrCodeHint = qrCodeHint;
    this.qrCodeOpenFile = qrCodeOpenFile;
    this.qrCodePass = qrCodePass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added once, explicitly, before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is camera_view, qr_code_hint, qr_code_open_file, qr_code_pass; e.g. if only
    // qr_code_open_file is absent, the message names it and qr_code_pass is never searched.
    missingId: {
      id = R.id.camera_view;
      SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.qr_code_hint;
      View qrCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHint == null) {
        break missingId;
      }

      id = R.id.qr_code_open_file;
      Button qrCodeOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeOpenFile == null) {
        break missingId;
      }

      id = R.id.qr_code_pass;
      Button qrCodePass = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePass == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraView, qrCodeHint,
          qrCodeOpenFile, qrCodePass);
    }
    // Converts the ID of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
