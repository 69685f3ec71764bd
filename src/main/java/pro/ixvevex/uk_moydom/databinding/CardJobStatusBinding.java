/*
 * Wraps the card_job_status layout as eleven typed fields: an author avatar, a MaterialCardView,
 * two constraint groups, two image views and five text views, all inside a ConstraintLayout root.
 * The inflate overloads create the tree and pass it to bind. bind resolves the eleven children in
 * declaration order, breaks out at the first absent one to throw with its resource name, and
 * otherwise hands them to the private constructor. Because that constructor is reached only from
 * bind, every public field of a returned binding is non-null.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

public final class CardJobStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView cardJobStatusCircleimageviewAuthor;

  /**
   * Typed as MaterialCardView: the view carrying card_job_status_constraint_executor in the layout
   * must be a card, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardJobStatusConstraintExecutor;

  @NonNull
  public final ConstraintLayout cardJobStatusConstraintExecutorInfo;

  @NonNull
  public final ConstraintLayout cardJobStatusConstraintStatus;

  @NonNull
  public final ImageView cardJobStatusImageviewGps;

  @NonNull
  public final ImageView cardJobStatusImageviewStatus;

  @NonNull
  public final MaterialTextView cardJobStatusTextviewAuthorname;

  @NonNull
  public final MaterialTextView cardJobStatusTextviewDataExec;

  @NonNull
  public final MaterialTextView cardJobStatusTextviewStatus;

  @NonNull
  public final MaterialTextView cardJobStatusTextviewStatusEvent;

  @NonNull
  public final MaterialTextView cardJobStatusTextviewTime;

  /**
   * Private and called only from bind after all eleven lookups succeed, so no field is ever
   * assigned null.
   */
  private CardJobStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cardJobStatusCircleimageviewAuthor,
      @NonNull MaterialCardView cardJobStatusConstraintExecutor,
      @NonNull ConstraintLayout cardJobStatusConstraintExecutorInfo,
      @NonNull ConstraintLayout cardJobStatusConstraintStatus,
      @NonNull ImageView cardJobStatusImageviewGps,
      @NonNull ImageView cardJobStatusImageviewStatus,
      @NonNull MaterialTextView cardJobStatusTextviewAuthorname,
      @NonNull MaterialTextView cardJobStatusTextviewDataExec,
      @NonNull MaterialTextView cardJobStatusTextviewStatus,
      @NonNull MaterialTextView cardJobStatusTextviewStatusEvent,
      @NonNull MaterialTextView cardJobStatusTextviewTime) {
    this.rootView = rootView;
    this.cardJobStatusCircleimageviewAuthor = cardJobStatusCircleimageviewAuthor;
    this.cardJobStatusConstraintExecutor = cardJobStatusConstraintExecutor;
    this.cardJobStatusConstraintExecutorInfo = cardJobStatusConstraintExecutorInfo;
    this.cardJobStatusConstraintStatus = cardJobStatusConstraintStatus;
    this.cardJobStatusImageviewGps = cardJobStatusImageviewGps;
    this.cardJobStatusImageviewStatus = cardJobStatusImageviewStatus;
    this.cardJobStatusTextviewAuthorname = cardJobStatusTextviewAuthorname;
    this.cardJobStatusTextviewDataExec = cardJobStatusTextviewDataExec;
    this.cardJobStatusTextviewStatus = cardJobStatusTextviewStatus;
    this.cardJobStatusTextviewStatusEvent = cardJobStatusTextviewStatusEvent;
    this.cardJobStatusTextviewTime = cardJobStatusTextviewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root's layout_* attributes are not resolved into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardJobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root rather than the parent,
    // which is what bind expects. Attaching happens through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_job_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardJobStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the constructor call with id left at that view's id. For
    // instance, a layout lacking both the GPS image and the time text reports
    // card_job_status_imageview_gps, which is checked fifth, and the later ids are never looked
    // up.
    missingId: {
      id = R.id.card_job_status_circleimageview_author;
      // findChildViewById searches the descendants of rootView, not rootView itself, so these ids
      // must belong to views inside the root layout.
      CircleImageView cardJobStatusCircleimageviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusCircleimageviewAuthor == null) {
        break missingId;
      }

      id = R.id.card_job_status_constraint_executor;
      MaterialCardView cardJobStatusConstraintExecutor = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusConstraintExecutor == null) {
        break missingId;
      }

      id = R.id.card_job_status_constraint_executor_info;
      ConstraintLayout cardJobStatusConstraintExecutorInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusConstraintExecutorInfo == null) {
        break missingId;
      }

      id = R.id.card_job_status_constraint_status;
      ConstraintLayout cardJobStatusConstraintStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusConstraintStatus == null) {
        break missingId;
      }

      id = R.id.card_job_status_imageview_gps;
      ImageView cardJobStatusImageviewGps = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusImageviewGps == null) {
        break missingId;
      }

      id = R.id.card_job_status_imageview_status;
      ImageView cardJobStatusImageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusImageviewStatus == null) {
        break missingId;
      }

      id = R.id.card_job_status_textview_authorname;
      MaterialTextView cardJobStatusTextviewAuthorname = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusTextviewAuthorname == null) {
        break missingId;
      }

      id = R.id.card_job_status_textview_data_exec;
      MaterialTextView cardJobStatusTextviewDataExec = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusTextviewDataExec == null) {
        break missingId;
      }

      id = R.id.card_job_status_textview_status;
      MaterialTextView cardJobStatusTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusTextviewStatus == null) {
        break missingId;
      }

      id = R.id.card_job_status_textview_status_event;
      MaterialTextView cardJobStatusTextviewStatusEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusTextviewStatusEvent == null) {
        break missingId;
      }

      id = R.id.card_job_status_textview_time;
      MaterialTextView cardJobStatusTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (cardJobStatusTextviewTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here,
      // after all children were found.
      return new CardJobStatusBinding((ConstraintLayout) rootView,
          cardJobStatusCircleimageviewAuthor, cardJobStatusConstraintExecutor,
          cardJobStatusConstraintExecutorInfo, cardJobStatusConstraintStatus,
          cardJobStatusImageviewGps, cardJobStatusImageviewStatus,
          cardJobStatusTextviewAuthorname, cardJobStatusTextviewDataExec,
          cardJobStatusTextviewStatus, cardJobStatusTextviewStatusEvent,
          cardJobStatusTextviewTime);
    }
    // getResourceName turns the stored integer id into its package:type/entry name, so the message
    // identifies the view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
