/*
 * Wraps the card_job_my layout, whose root is a MaterialCardView, exposing its three buttons,
 * author avatar, three constraint groups and six text views as typed fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up thirteen children by id, stops at the
 * first one absent and reports it by resource name, and otherwise calls the private constructor.
 * The root is stored twice, as rootView behind getRoot and as the public masterCardJob field, so
 * both refer to the same card.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

public final class CardJobMyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cardJobMyButtonChat;

  @NonNull
  public final MaterialButton cardJobMyButtonPayOnline;

  @NonNull
  public final MaterialButton cardJobMyButtonReceiptOnline;

  @NonNull
  public final CircleImageView cardJobMyCircleimageviewAuthor;

  @NonNull
  public final ConstraintLayout cardJobMyConstraintExecuteInfo;

  @NonNull
  public final ConstraintLayout cardJobMyConstraintExecutor;

  @NonNull
  public final ConstraintLayout cardJobMyConstraintExecutorAvatar;

  @NonNull
  public final MaterialTextView cardJobMyTextviewAuthorname;

  @NonNull
  public final MaterialTextView cardJobMyTextviewContent;

  @NonNull
  public final MaterialTextView cardJobMyTextviewDataExec;

  @NonNull
  public final MaterialTextView cardJobMyTextviewDate;

  @NonNull
  public final MaterialTextView cardJobMyTextviewExecuteInfo;

  @NonNull
  public final MaterialTextView cardJobMyTextviewOnlinePaymentInfo;

  /**
   * Not looked up as a child: bind fills it with the root card itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView masterCardJob;

  /**
   * Private, so every instance comes from bind after each child has passed its null check. The
   * arguments follow the field order, and the first and last both receive the root card.
   */
  private CardJobMyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cardJobMyButtonChat,
      @NonNull MaterialButton cardJobMyButtonPayOnline,
      @NonNull MaterialButton cardJobMyButtonReceiptOnline,
      @NonNull CircleImageView cardJobMyCircleimageviewAuthor,
      @NonNull ConstraintLayout cardJobMyConstraintExecuteInfo,
      @NonNull ConstraintLayout cardJobMyConstraintExecutor,
      @NonNull ConstraintLayout cardJobMyConstraintExecutorAvatar,
      @NonNull MaterialTextView cardJobMyTextviewAuthorname,
      @NonNull MaterialTextView cardJobMyTextviewContent,
      @NonNull MaterialTextView cardJobMyTextviewDataExec,
      @NonNull MaterialTextView cardJobMyTextviewDate,
      @NonNull MaterialTextView cardJobMyTextviewExecuteInfo,
      @NonNull MaterialTextView cardJobMyTextviewOnlinePaymentInfo,
      @NonNull MaterialCardView masterCardJob) {
    this.rootView = rootView;
    this.cardJobMyButtonChat = cardJobMyButtonChat;
    this.cardJobMyButtonPayOnline = cardJobMyButtonPayOnline;
    this.cardJobMyButtonReceiptOnline = cardJobMyButtonReceiptOnline;
    this.cardJobMyCircleimageviewAuthor = cardJobMyCircleimageviewAuthor;
    this.cardJobMyConstraintExecuteInfo = cardJobMyConstraintExecuteInfo;
    this.cardJobMyConstraintExecutor = cardJobMyConstraintExecutor;
    this.cardJobMyConstraintExecutorAvatar = cardJobMyConstraintExecutorAvatar;
    this.cardJobMyTextviewAuthorname = cardJobMyTextviewAuthorname;
    this.cardJobMyTextviewContent = cardJobMyTextviewContent;
    this.cardJobMyTextviewDataExec = cardJobMyTextviewDataExec;
    this.cardJobMyTextviewDate = cardJobMyTextviewDate;
    this.cardJobMyTextviewExecuteInfo = cardJobMyTextviewExecuteInfo;
    this.cardJobMyTextviewOnlinePaymentInfo = cardJobMyTextviewOnlinePaymentInfo;
    this.masterCardJob = masterCardJob;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardJobMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the card root's layout_*
    // attributes then have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardJobMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one path to bind. The
    // inflater returns the card itself rather than the parent, so bind always receives the card
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_job_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardJobMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, from the chat button to the payment-info text. The first null
    // breaks out with id naming that view, so if both the chat button and the date text were
    // missing, only card_job_my_button_chat appears in the message.
    missingId: {
      id = R.id.card_job_my_button_chat;
      // The generic lookup result is cast to MaterialButton at assignment, so a view with this id
      // but another type throws ClassCastException instead of breaking out; the same holds for
      // every lookup below.
      MaterialButton cardJobMyButtonChat = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyButtonChat == null) {
        break missingId;
      }

      id = R.id.card_job_my_button_pay_online;
      MaterialButton cardJobMyButtonPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyButtonPayOnline == null) {
        break missingId;
      }

      id = R.id.card_job_my_button_receipt_online;
      MaterialButton cardJobMyButtonReceiptOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyButtonReceiptOnline == null) {
        break missingId;
      }

      id = R.id.card_job_my_circleimageview_author;
      CircleImageView cardJobMyCircleimageviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyCircleimageviewAuthor == null) {
        break missingId;
      }

      id = R.id.card_job_my_constraint_execute_info;
      ConstraintLayout cardJobMyConstraintExecuteInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyConstraintExecuteInfo == null) {
        break missingId;
      }

      id = R.id.card_job_my_constraint_executor;
      ConstraintLayout cardJobMyConstraintExecutor = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyConstraintExecutor == null) {
        break missingId;
      }

      id = R.id.card_job_my_constraint_executor_avatar;
      ConstraintLayout cardJobMyConstraintExecutorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyConstraintExecutorAvatar == null) {
        break missingId;
      }

      id = R.id.card_job_my_textview_authorname;
      MaterialTextView cardJobMyTextviewAuthorname = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyTextviewAuthorname == null) {
        break missingId;
      }

      id = R.id.card_job_my_textview_content;
      MaterialTextView cardJobMyTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyTextviewContent == null) {
        break missingId;
      }

      id = R.id.card_job_my_textview_data_exec;
      MaterialTextView cardJobMyTextviewDataExec = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyTextviewDataExec == null) {
        break missingId;
      }

      id = R.id.card_job_my_textview_date;
      MaterialTextView cardJobMyTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyTextviewDate == null) {
        break missingId;
      }

      id = R.id.card_job_my_textview_execute_info;
      MaterialTextView cardJobMyTextviewExecuteInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyTextviewExecuteInfo == null) {
        break missingId;
      }

      id = R.id.card_job_my_textview_online_payment_info;
      MaterialTextView cardJobMyTextviewOnlinePaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardJobMyTextviewOnlinePaymentInfo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the given view and skips the view
      // itself, so the card root cannot be found by id and is taken by casting instead. A root
      // that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView masterCardJob = (MaterialCardView) rootView;

      // rootView is cast again for the first argument and masterCardJob is passed last, so both
      // constructor parameters refer to one object.
      return new CardJobMyBinding((MaterialCardView) rootView, cardJobMyButtonChat,
          cardJobMyButtonPayOnline, cardJobMyButtonReceiptOnline, cardJobMyCircleimageviewAuthor,
          cardJobMyConstraintExecuteInfo, cardJobMyConstraintExecutor,
          cardJobMyConstraintExecutorAvatar, cardJobMyTextviewAuthorname, cardJobMyTextviewContent,
          cardJobMyTextviewDataExec, cardJobMyTextviewDate, cardJobMyTextviewExecuteInfo,
          cardJobMyTextviewOnlinePaymentInfo, masterCardJob);
    }
    // Reached only through a break. getResourceName expands the integer id to its
    // package:type/entry name. The exception is a NullPointerException even though the cause is a
    // layout that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
