/*
 * Connects the job_my_detail_fragment layout to typed references for its root ConstraintLayout and
 * eighteen child views. Either inflate overload inflates the layout and passes the result to bind.
 * bind finds each required child by id in a fixed order and calls the private constructor only
 * after all of them are found, so every public field of a returned instance is non-null. If a
 * child is absent, bind stops at the first missing one and throws a NullPointerException that
 * names its resource. The instance holds nothing but these final references.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * Instances exist only through bind, called directly or through inflate. The references never
 * change after construction, and a holder of the binding keeps strong references to the whole view
 * tree for as long as it keeps the binding.
 */
public final class JobMyDetailFragmentBinding implements ViewBinding {
  /**
   * The inflated or supplied root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final MaterialCardView detailJobCardviewJob;

  @NonNull
  public final RecyclerView detailJobRecycleviewJobsStatus;

  @NonNull
  public final MaterialTextView detailJobTextviewJobNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound as a MaterialTextView even though its id reads as a button, so callers get the text view
   * type and its API.
   */
  @NonNull
  public final MaterialTextView masterFragmentDetailJobButtonCancel;

  @NonNull
  public final MaterialButton masterFragmentDetailJobButtonChat;

  @NonNull
  public final MaterialButton masterFragmentDetailJobButtonPay;

  @NonNull
  public final MaterialButton masterFragmentDetailJobButtonRate;

  @NonNull
  public final MaterialButton masterFragmentDetailJobButtonReceiptOnline;

  @NonNull
  public final ConstraintLayout masterFragmentDetailJobConstraintPay;

  @NonNull
  public final AppCompatImageView masterFragmentDetailJobImagevieJob;

  @NonNull
  public final MaterialTextView masterFragmentDetailJobTextviewContent;

  @NonNull
  public final MaterialTextView masterFragmentDetailJobTextviewOnlinePaymentInfo;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Private, so the null checks in bind cannot be bypassed; the arguments arrive already checked
   * and in the same order as the fields.
   */
  private JobMyDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintTop,
      @NonNull MaterialCardView detailJobCardviewJob,
      @NonNull RecyclerView detailJobRecycleviewJobsStatus,
      @NonNull MaterialTextView detailJobTextviewJobNumber, @NonNull ImageView ivBack,
      @NonNull MaterialTextView masterFragmentDetailJobButtonCancel,
      @NonNull MaterialButton masterFragmentDetailJobButtonChat,
      @NonNull MaterialButton masterFragmentDetailJobButtonPay,
      @NonNull MaterialButton masterFragmentDetailJobButtonRate,
      @NonNull MaterialButton masterFragmentDetailJobButtonReceiptOnline,
      @NonNull ConstraintLayout masterFragmentDetailJobConstraintPay,
      @NonNull AppCompatImageView masterFragmentDetailJobImagevieJob,
      @NonNull MaterialTextView masterFragmentDetailJobTextviewContent,
      @NonNull MaterialTextView masterFragmentDetailJobTextviewOnlinePaymentInfo,
      @NonNull ConstraintLayout preloaderConstraint, @NonNull ProgressBar preloaderProgressbar,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintTop = constraintTop;
    this.detailJobCardviewJob = detailJobCardviewJob;
    this.detailJobRecycleviewJobsStatus = detailJobRecycleviewJobsStatus;
    this.detailJobTextviewJobNumber = detailJobTextviewJobNumber;
    this.ivBack = ivBack;
    this.masterFragmentDetailJobButtonCancel = masterFragmentDetailJobButtonCancel;
    this.masterFragmentDetailJobButtonChat = masterFragmentDetailJobButtonChat;
    this.masterFragmentDetailJobButtonPay = masterFragmentDetailJobButtonPay;
    this.masterFragmentDetailJobButtonRate = masterFragmentDetailJobButtonRate;
    this.masterFragmentDetailJobButtonReceiptOnline = masterFragmentDetailJobButtonReceiptOnline;
    this.masterFragmentDetailJobConstraintPay = masterFragmentDetailJobConstraintPay;
    this.masterFragmentDetailJobImagevieJob = masterFragmentDetailJobImagevieJob;
    this.masterFragmentDetailJobTextviewContent = masterFragmentDetailJobTextviewContent;
    this.masterFragmentDetailJobTextviewOnlinePaymentInfo = masterFragmentDetailJobTextviewOnlinePaymentInfo;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which a covariant return type allows under the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and the view stays detached.
   */
  @NonNull
  public static JobMyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout parameters are built from it, but always with
    // attachment off. With attachment on, LayoutInflater returns the parent rather than the
    // inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.job_my_detail_fragment, parent, false);
    // Attaching requires a non-null parent; a null parent with true makes this call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view is reported only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView but never rootView itself.
   */
  @NonNull
  public static JobMyDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break the variable names exactly the
    // view that failed, and views after it are never looked up. For example, if iv_back is absent,
    // the first five lookups succeed, id is left at R.id.iv_back, and the message ends with that
    // entry's name.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.detail_job_cardview_job;
      MaterialCardView detailJobCardviewJob = ViewBindings.findChildViewById(rootView, id);
      if (detailJobCardviewJob == null) {
        break missingId;
      }

      id = R.id.detail_job_recycleview_jobs_status;
      RecyclerView detailJobRecycleviewJobsStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailJobRecycleviewJobsStatus == null) {
        break missingId;
      }

      id = R.id.detail_job_textview_job_number;
      MaterialTextView detailJobTextviewJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (detailJobTextviewJobNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_button_cancel;
      MaterialTextView masterFragmentDetailJobButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobButtonCancel == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_button_chat;
      MaterialButton masterFragmentDetailJobButtonChat = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobButtonChat == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_button_pay;
      MaterialButton masterFragmentDetailJobButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobButtonPay == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_button_rate;
      MaterialButton masterFragmentDetailJobButtonRate = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobButtonRate == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_button_receipt_online;
      MaterialButton masterFragmentDetailJobButtonReceiptOnline = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobButtonReceiptOnline == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_constraint_pay;
      ConstraintLayout masterFragmentDetailJobConstraintPay = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobConstraintPay == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_imagevie_job;
      AppCompatImageView masterFragmentDetailJobImagevieJob = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobImagevieJob == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_textview_content;
      MaterialTextView masterFragmentDetailJobTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobTextviewContent == null) {
        break missingId;
      }

      id = R.id.master_fragment_detail_job_textview_online_payment_info;
      MaterialTextView masterFragmentDetailJobTextviewOnlinePaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentDetailJobTextviewOnlinePaymentInfo == null) {
        break missingId;
      }

      id = R.id.preloader_constraint;
      ConstraintLayout preloaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (preloaderConstraint == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise, after every lookup has already
      // run.
      return new JobMyDetailFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          constraintTop, detailJobCardviewJob, detailJobRecycleviewJobsStatus,
          detailJobTextviewJobNumber, ivBack, masterFragmentDetailJobButtonCancel,
          masterFragmentDetailJobButtonChat, masterFragmentDetailJobButtonPay,
          masterFragmentDetailJobButtonRate, masterFragmentDetailJobButtonReceiptOnline,
          masterFragmentDetailJobConstraintPay, masterFragmentDetailJobImagevieJob,
          masterFragmentDetailJobTextviewContent, masterFragmentDetailJobTextviewOnlinePaymentInfo,
          preloaderConstraint, preloaderProgressbar, swiperefresh);
    }
    // getResourceName returns the qualified form package:type/entry, so the message reads like
    // "...:id/iv_back" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so no partly filled instance can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
