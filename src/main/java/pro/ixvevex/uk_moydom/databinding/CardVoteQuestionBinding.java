/*
 * Binds the card_vote_question layout: a ConstraintLayout root containing a nested constraint
 * layout, a RecyclerView, two text views and a Guideline. The inflate overloads create the view
 * tree and pass its root to bind, which is also usable on a view inflated elsewhere. bind resolves
 * all five children by id in order, stopping at the first one missing, and only a fully resolved
 * set becomes a CardVoteQuestionBinding. Callers then use the public final fields, and getRoot
 * returns the root for placement in a parent or list.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardVoteQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardVoteQuestionConstraintQuestionResult;

  @NonNull
  public final RecyclerView cardVoteQuestionRecycleviewFiles;

  @NonNull
  public final MaterialTextView cardVoteQuestionTextviewQuestionContent;

  @NonNull
  public final MaterialTextView cardVoteQuestionTextviewQuestionNumber;

  /**
   * Guideline is a ConstraintLayout positioning helper; it is held here like the other views and
   * is just as required by bind.
   */
  @NonNull
  public final Guideline line1;

  private CardVoteQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardVoteQuestionConstraintQuestionResult,
      @NonNull RecyclerView cardVoteQuestionRecycleviewFiles,
      @NonNull MaterialTextView cardVoteQuestionTextviewQuestionContent,
      @NonNull MaterialTextView cardVoteQuestionTextviewQuestionNumber,
      @NonNull Guideline line1) {
    this.rootView = rootView;
    this.cardVoteQuestionConstraintQuestionResult = cardVoteQuestionConstraintQuestionResult;
    this.cardVoteQuestionRecycleviewFiles = cardVoteQuestionRecycleviewFiles;
    this.cardVoteQuestionTextviewQuestionContent = cardVoteQuestionTextviewQuestionContent;
    this.cardVoteQuestionTextviewQuestionNumber = cardVoteQuestionTextviewQuestionNumber;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVoteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVoteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; actual attachment happens on the next
    // lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_vote_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVoteQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the five lookups decides which id gets reported: if both the RecyclerView and
    // the question number text view are absent, id still holds
    // R.id.card_vote_question_recycleview_files when the break happens, because that one is
    // searched first.
    missingId: {
      id = R.id.card_vote_question_constraint_question_result;
      ConstraintLayout cardVoteQuestionConstraintQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (cardVoteQuestionConstraintQuestionResult == null) {
        break missingId;
      }

      id = R.id.card_vote_question_recycleview_files;
      RecyclerView cardVoteQuestionRecycleviewFiles = ViewBindings.findChildViewById(rootView, id);
      if (cardVoteQuestionRecycleviewFiles == null) {
        break missingId;
      }

      id = R.id.card_vote_question_textview_question_content;
      MaterialTextView cardVoteQuestionTextviewQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (cardVoteQuestionTextviewQuestionContent == null) {
        break missingId;
      }

      id = R.id.card_vote_question_textview_question_number;
      MaterialTextView cardVoteQuestionTextviewQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardVoteQuestionTextviewQuestionNumber == null) {
        break missingId;
      }

      // The guideline is searched last, so a missing guideline is reported only when the other
      // four views were all found.
      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; the two text views share a type, so
      // swapping them would compile but bind each field to the wrong view.
      return new CardVoteQuestionBinding((ConstraintLayout) rootView,
          cardVoteQuestionConstraintQuestionResult, cardVoteQuestionRecycleviewFiles,
          cardVoteQuestionTextviewQuestionContent, cardVoteQuestionTextviewQuestionNumber, line1);
    }
    // getResourceName makes the message show the id's resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
