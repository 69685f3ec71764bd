/*
 * Creates ReceiptPageViewModel instances for Dagger. The view model takes no constructor
 * arguments, so this factory keeps no state and one shared instance is handed out by create. Each
 * get() still builds a new view model.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page;

import dagger.internal.Factory;

public final class ReceiptPageViewModel_Factory implements Factory<ReceiptPageViewModel> {
  @Override
  public ReceiptPageViewModel get() {
    return newInstance();
  }

  public static ReceiptPageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceiptPageViewModel newInstance() {
    return new ReceiptPageViewModel();
  }

  private static final class InstanceHolder {
    private static final ReceiptPageViewModel_Factory INSTANCE = new ReceiptPageViewModel_Factory();
  }
}
