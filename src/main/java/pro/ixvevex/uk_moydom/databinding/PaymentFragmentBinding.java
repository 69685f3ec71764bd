/*
 * Holds typed, non-null references to the views of the payment_fragment layout that carry the IDs
 * looked up here, so callers reach them as fields instead of through repeated lookups. Callers get
 * an instance from one of the inflate overloads, which inflate the layout and hand its root to
 * bind, or by calling bind directly on a root that is already inflated. bind resolves each ID
 * under that root in a fixed order and wraps the recurent_pay child in its own nested binding. It
 * then passes the results to the private constructor, or throws if any lookup comes back null, so
 * no partial object is ever returned. Every field is final and the class keeps no other state, so
 * the references stay fixed for the object's lifetime even if the view tree changes later.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * Implements ViewBinding, whose contract asks only for getRoot; the public fields carry the rest.
 * The constructor is private, so instances come only from the static inflate and bind factories.
 */
public final class PaymentFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower CoordinatorLayout type. bind casts the root it
   * receives, so a root of any other class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and marked non-null. The annotation holds because bind
   * reaches the constructor only after every lookup returned a view, so callers need no null
   * checks.
   */
  @NonNull
  public final MaterialButton archiveReceiptButton;

  @NonNull
  public final ConstraintLayout autoPayOptions;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final MaterialButton cancelPaperReceiptButton;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as AppCompatTextView, unlike the MaterialTextView fields. Changing this view's class in
   * the layout means changing the type here, in the constructor and in bind's local variable
   * together, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView currentPageNumber;

  @NonNull
  public final MaterialButton downloadReceiptButton;

  @NonNull
  public final MaterialCardView insuranceCard;

  @NonNull
  public final MaterialButton nextReceipt;

  @NonNull
  public final MaterialCardView pagerInfoCard;

  @NonNull
  public final AppCompatTextView pagesCount;

  @NonNull
  public final MaterialCheckBox paymentCheckboxCardUse;

  @NonNull
  public final ConstraintLayout paymentConstaraintInInsurance;

  @NonNull
  public final ConstraintLayout paymentConstraintCardUse;

  @NonNull
  public final ConstraintLayout paymentConstraintForWebviewPay;

  @NonNull
  public final ConstraintLayout paymentConstraintInsurance;

  @NonNull
  public final ConstraintLayout paymentConstraintInsuranceBuy;

  @NonNull
  public final ConstraintLayout paymentConstraintInsurancePolis;

  @NonNull
  public final ConstraintLayout paymentConstraintPayment;

  @NonNull
  public final MaterialTextView paymentDay;

  @NonNull
  public final MaterialTextView paymentHistory;

  @NonNull
  public final MaterialTextView paymentHistorySustemGorod;

  @NonNull
  public final AppCompatImageView paymentImageviewInsurancePolis;

  @NonNull
  public final MaterialTextView paymentSum;

  @NonNull
  public final TextInputEditText paymentSumInput;

  @NonNull
  public final TextInputLayout paymentSumLayout;

  @NonNull
  public final MaterialTextView paymentTextviewCardNumber;

  @NonNull
  public final MaterialTextView paymentTextviewInsurance;

  @NonNull
  public final MaterialTextView paymentTextviewInsuranceInfo;

  @NonNull
  public final MaterialTextView paymentTextviewInsurancePolis;

  @NonNull
  public final MaterialTextView paymentTextviewInsurancePolisInfo;

  /**
   * Held as a plain WebView; nothing in this class configures it, so any settings or clients are
   * applied by whatever code uses the binding.
   */
  @NonNull
  public final WebView paymentWebviewPay;

  @NonNull
  public final RecyclerView paymentsList;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialButton previousReceipt;

  @NonNull
  public final ProgressBar progressbarPayment;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references, but it
   * still has an ID and is resolved here like any other view.
   */
  @NonNull
  public final Barrier receiptBarrier;

  @NonNull
  public final MaterialCardView receiptCard;

  @NonNull
  public final MaterialButton receiptDropDownButton;

  @NonNull
  public final ConstraintLayout receiptGroup;

  @NonNull
  public final ViewPager2 receiptPager;

  /**
   * Unlike every other field, this is not a View but a second binding built in bind from the child
   * with the recurent_pay ID; access to the views inside that child goes through this object.
   */
  @NonNull
  public final RecurentPayLayoutBinding recurentPay;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialButton sendReceiptButton;

  @NonNull
  public final SwitchMaterial switchInsurance;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so all arguments are non-null.
   * The argument order must match bind's call exactly: there are ten ConstraintLayout, nine
   * MaterialTextView and eight MaterialButton parameters, and swapping two of the same type would
   * still compile but store the wrong view in a field.
   */
  private PaymentFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton archiveReceiptButton, @NonNull ConstraintLayout autoPayOptions,
      @NonNull MaterialButton buttonPay, @NonNull MaterialButton cancelPaperReceiptButton,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView currentPageNumber,
      @NonNull MaterialButton downloadReceiptButton, @NonNull MaterialCardView insuranceCard,
      @NonNull MaterialButton nextReceipt, @NonNull MaterialCardView pagerInfoCard,
      @NonNull AppCompatTextView pagesCount, @NonNull MaterialCheckBox paymentCheckboxCardUse,
      @NonNull ConstraintLayout paymentConstaraintInInsurance,
      @NonNull ConstraintLayout paymentConstraintCardUse,
      @NonNull ConstraintLayout paymentConstraintForWebviewPay,
      @NonNull ConstraintLayout paymentConstraintInsurance,
      @NonNull ConstraintLayout paymentConstraintInsuranceBuy,
      @NonNull ConstraintLayout paymentConstraintInsurancePolis,
      @NonNull ConstraintLayout paymentConstraintPayment, @NonNull MaterialTextView paymentDay,
      @NonNull MaterialTextView paymentHistory, @NonNull MaterialTextView paymentHistorySustemGorod,
      @NonNull AppCompatImageView paymentImageviewInsurancePolis,
      @NonNull MaterialTextView paymentSum, @NonNull TextInputEditText paymentSumInput,
      @NonNull TextInputLayout paymentSumLayout,
      @NonNull MaterialTextView paymentTextviewCardNumber,
      @NonNull MaterialTextView paymentTextviewInsurance,
      @NonNull MaterialTextView paymentTextviewInsuranceInfo,
      @NonNull MaterialTextView paymentTextviewInsurancePolis,
      @NonNull MaterialTextView paymentTextviewInsurancePolisInfo,
      @NonNull WebView paymentWebviewPay, @NonNull RecyclerView paymentsList,
      @NonNull ProgressBar preloaderProgressbar, @NonNull MaterialButton previousReceipt,
      @NonNull ProgressBar progressbarPayment, @NonNull Barrier receiptBarrier,
      @NonNull MaterialCardView receiptCard, @NonNull MaterialButton receiptDropDownButton,
      @NonNull ConstraintLayout receiptGroup, @NonNull ViewPager2 receiptPager,
      @NonNull RecurentPayLayoutBinding recurentPay, @NonNull NestedScrollView scroll,
      @NonNull MaterialButton sendReceiptButton, @NonNull SwitchMaterial switchInsurance,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    // Plain assignments with no validation or copying; the constructor relies entirely on the null
    // checks in bind.
    this.rootView = rootView;
    this.archiveReceiptButton = archiveReceiptButton;
    this.autoPayOptions = autoPayOptions;
    this.buttonPay = buttonPay;
    this.cancelPaperReceiptButton = cancelPaperReceiptButton;
    this.content = content;
    this.currentPageNumber = currentPageNumber;
    this.downloadReceiptButton = downloadReceiptButton;
    this.insuranceCard = insuranceCard;
    this.nextReceipt = nextReceipt;
    this.pagerInfoCard = pagerInfoCard;
    this.pagesCount = pagesCount;
    this.paymentCheckboxCardUse = paymentCheckboxCardUse;
    this.paymentConstaraintInInsurance = paymentConstaraintInInsurance;
    this.paymentConstraintCardUse = paymentConstraintCardUse;
    this.paymentConstraintForWebviewPay = paymentConstraintForWebviewPay;
    this.paymentConstraintInsurance = paymentConstraintInsurance;
    this.paymentConstraintInsuranceBuy = paymentConstraintInsuranceBuy;
    this.paymentConstraintInsurancePolis = paymentConstraintInsurancePolis;
    this.paymentConstraintPayment = paymentConstraintPayment;
    this.paymentDay = paymentDay;
    this.paymentHistory = paymentHistory;
    this.paymentHistorySustemGorod = paymentHistorySustemGorod;
    this.paymentImageviewInsurancePolis = paymentImageviewInsurancePolis;
    this.paymentSum = paymentSum;
    this.paymentSumInput = paymentSumInput;
    this.paymentSumLayout = paymentSumLayout;
    this.paymentTextviewCardNumber = paymentTextviewCardNumber;
    this.paymentTextviewInsurance = paymentTextviewInsurance;
    this.paymentTextviewInsuranceInfo = paymentTextviewInsuranceInfo;
    this.paymentTextviewInsurancePolis = paymentTextviewInsurancePolis;
    this.paymentTextviewInsurancePolisInfo = paymentTextviewInsurancePolisInfo;
    this.paymentWebviewPay = paymentWebviewPay;
    this.paymentsList = paymentsList;
    this.preloaderProgressbar = preloaderProgressbar;
    this.previousReceipt = previousReceipt;
    this.progressbarPayment = progressbarPayment;
    this.receiptBarrier = receiptBarrier;
    this.receiptCard = receiptCard;
    this.receiptDropDownButton = receiptDropDownButton;
    this.receiptGroup = receiptGroup;
    this.receiptPager = receiptPager;
    this.recurentPay = recurentPay;
    this.scroll = scroll;
    this.sendReceiptButton = sendReceiptButton;
    this.switchInsurance = switchInsurance;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same stored root on every call, already typed as CoordinatorLayout, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has nothing to build layout params from for the root's
    // layout attributes, and the caller must attach getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it. With attachToParent false, a parent may still be passed so the root's layout params are
   * generated from it without attaching.
   */
  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search and cast the wrong view; attaching by hand afterward keeps root pointing at the
    // layout's own top view.
    View root = inflater.inflate(R.layout.payment_fragment, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // is already in the parent's hierarchy.
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing any required ID throws from this overload
    // too.
    return bind(root);
  }

  /**
   * Works on any already inflated root; it does no inflation itself.
   * ViewBindings.findChildViewById searches the children of rootView and returns null when none
   * has the ID, so the root's own ID is never matched, and a root that is not a ViewGroup makes
   * the very first lookup return null.
   */
  @NonNull
  public static PaymentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup leaves this labeled block through break while id still holds the ID that
    // failed. The block otherwise ends in a return, so the code after it runs only after a break.
    missingId: {
      // Lookups run in alphabetical order of ID name. When several views are missing, the
      // exception names only the first one in that order, and the later ones are never checked.
      id = R.id.archive_receipt_button;
      // The helper is generic, so the declared type of the local decides the cast. A view with
      // this ID but of another class throws ClassCastException here rather than the missing-view
      // exception.
      MaterialButton archiveReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveReceiptButton == null) {
        break missingId;
      }

      id = R.id.auto_pay_options;
      ConstraintLayout autoPayOptions = ViewBindings.findChildViewById(rootView, id);
      if (autoPayOptions == null) {
        break missingId;
      }

      // Worked case: if archive_receipt_button and auto_pay_options resolve but button_pay does
      // not, id holds the button_pay ID when this check breaks, and the message names button_pay's
      // resource.
      id = R.id.button_pay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.cancel_paper_receipt_button;
      MaterialButton cancelPaperReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaperReceiptButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.current_page_number;
      AppCompatTextView currentPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentPageNumber == null) {
        break missingId;
      }

      id = R.id.download_receipt_button;
      MaterialButton downloadReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceiptButton == null) {
        break missingId;
      }

      id = R.id.insurance_card;
      MaterialCardView insuranceCard = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCard == null) {
        break missingId;
      }

      id = R.id.next_receipt;
      MaterialButton nextReceipt = ViewBindings.findChildViewById(rootView, id);
      if (nextReceipt == null) {
        break missingId;
      }

      id = R.id.pager_info_card;
      MaterialCardView pagerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (pagerInfoCard == null) {
        break missingId;
      }

      id = R.id.pages_count;
      AppCompatTextView pagesCount = ViewBindings.findChildViewById(rootView, id);
      if (pagesCount == null) {
        break missingId;
      }

      id = R.id.payment_checkbox_card_use;
      MaterialCheckBox paymentCheckboxCardUse = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckboxCardUse == null) {
        break missingId;
      }

      id = R.id.payment_constaraint_in_insurance;
      ConstraintLayout paymentConstaraintInInsurance = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstaraintInInsurance == null) {
        break missingId;
      }

      id = R.id.payment_constraint_card_use;
      ConstraintLayout paymentConstraintCardUse = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstraintCardUse == null) {
        break missingId;
      }

      id = R.id.payment_constraint_for_webview_pay;
      ConstraintLayout paymentConstraintForWebviewPay = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstraintForWebviewPay == null) {
        break missingId;
      }

      id = R.id.payment_constraint_insurance;
      ConstraintLayout paymentConstraintInsurance = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstraintInsurance == null) {
        break missingId;
      }

      id = R.id.payment_constraint_insurance_buy;
      ConstraintLayout paymentConstraintInsuranceBuy = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstraintInsuranceBuy == null) {
        break missingId;
      }

      id = R.id.payment_constraint_insurance_polis;
      ConstraintLayout paymentConstraintInsurancePolis = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstraintInsurancePolis == null) {
        break missingId;
      }

      id = R.id.payment_constraint_payment;
      ConstraintLayout paymentConstraintPayment = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstraintPayment == null) {
        break missingId;
      }

      id = R.id.payment_day;
      MaterialTextView paymentDay = ViewBindings.findChildViewById(rootView, id);
      if (paymentDay == null) {
        break missingId;
      }

      id = R.id.payment_history;
      MaterialTextView paymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistory == null) {
        break missingId;
      }

      id = R.id.payment_history_sustem_gorod;
      MaterialTextView paymentHistorySustemGorod = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistorySustemGorod == null) {
        break missingId;
      }

      id = R.id.payment_imageview_insurance_polis;
      AppCompatImageView paymentImageviewInsurancePolis = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageviewInsurancePolis == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      MaterialTextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      id = R.id.payment_sum_input;
      TextInputEditText paymentSumInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumInput == null) {
        break missingId;
      }

      id = R.id.payment_sum_layout;
      TextInputLayout paymentSumLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumLayout == null) {
        break missingId;
      }

      id = R.id.payment_textview_card_number;
      MaterialTextView paymentTextviewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextviewCardNumber == null) {
        break missingId;
      }

      id = R.id.payment_textview_insurance;
      MaterialTextView paymentTextviewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextviewInsurance == null) {
        break missingId;
      }

      id = R.id.payment_textview_insurance_info;
      MaterialTextView paymentTextviewInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextviewInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.payment_textview_insurance_polis;
      MaterialTextView paymentTextviewInsurancePolis = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextviewInsurancePolis == null) {
        break missingId;
      }

      id = R.id.payment_textview_insurance_polis_info;
      MaterialTextView paymentTextviewInsurancePolisInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextviewInsurancePolisInfo == null) {
        break missingId;
      }

      id = R.id.payment_webview_pay;
      WebView paymentWebviewPay = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebviewPay == null) {
        break missingId;
      }

      id = R.id.payments_list;
      RecyclerView paymentsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.previous_receipt;
      MaterialButton previousReceipt = ViewBindings.findChildViewById(rootView, id);
      if (previousReceipt == null) {
        break missingId;
      }

      id = R.id.progressbar_payment;
      ProgressBar progressbarPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPayment == null) {
        break missingId;
      }

      id = R.id.receipt_barrier;
      Barrier receiptBarrier = ViewBindings.findChildViewById(rootView, id);
      if (receiptBarrier == null) {
        break missingId;
      }

      id = R.id.receipt_card;
      MaterialCardView receiptCard = ViewBindings.findChildViewById(rootView, id);
      if (receiptCard == null) {
        break missingId;
      }

      id = R.id.receipt_drop_down_button;
      MaterialButton receiptDropDownButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptDropDownButton == null) {
        break missingId;
      }

      id = R.id.receipt_group;
      ConstraintLayout receiptGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiptGroup == null) {
        break missingId;
      }

      id = R.id.receipt_pager;
      ViewPager2 receiptPager = ViewBindings.findChildViewById(rootView, id);
      if (receiptPager == null) {
        break missingId;
      }

      id = R.id.recurent_pay;
      // Held as a plain View because it is never stored directly; only the nested binding built
      // from it reaches the constructor.
      View recurentPay = ViewBindings.findChildViewById(rootView, id);
      if (recurentPay == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups. Any exception it throws for its own
      // views propagates from here, and the IDs after this point are not checked.
      RecurentPayLayoutBinding binding_recurentPay = RecurentPayLayoutBinding.bind(recurentPay);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_receipt_button;
      MaterialButton sendReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptButton == null) {
        break missingId;
      }

      id = R.id.switch_insurance;
      SwitchMaterial switchInsurance = ViewBindings.findChildViewById(rootView, id);
      if (switchInsurance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, no break has fired and control reaches the return below.
      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to CoordinatorLayout comes after all
      // the child lookups, so a root of the wrong class is reported only once every child has been
      // found. The arguments follow the constructor's parameter order exactly.
      return new PaymentFragmentBinding((CoordinatorLayout) rootView, archiveReceiptButton,
          autoPayOptions, buttonPay, cancelPaperReceiptButton, content, currentPageNumber,
          downloadReceiptButton, insuranceCard, nextReceipt, pagerInfoCard, pagesCount,
          paymentCheckboxCardUse, paymentConstaraintInInsurance, paymentConstraintCardUse,
          paymentConstraintForWebviewPay, paymentConstraintInsurance, paymentConstraintInsuranceBuy,
          paymentConstraintInsurancePolis, paymentConstraintPayment, paymentDay, paymentHistory,
          paymentHistorySustemGorod, paymentImageviewInsurancePolis, paymentSum, paymentSumInput,
          paymentSumLayout, paymentTextviewCardNumber, paymentTextviewInsurance,
          paymentTextviewInsuranceInfo, paymentTextviewInsurancePolis,
          paymentTextviewInsurancePolisInfo, paymentWebviewPay, paymentsList, preloaderProgressbar,
          previousReceipt, progressbarPayment, receiptBarrier, receiptCard, receiptDropDownButton,
          receiptGroup, receiptPager, binding_recurentPay, scroll, sendReceiptButton,
          switchInsurance, toolbar, toolbarLayout);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full package, type
    // and entry name, so the message names the missing view rather than a bare number; an ID
    // unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException that nothing in this class catches. It reaches
    // the callers of bind and of both inflate overloads, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
