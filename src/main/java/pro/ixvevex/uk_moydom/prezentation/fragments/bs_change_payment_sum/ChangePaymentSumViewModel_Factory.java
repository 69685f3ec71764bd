/*
 * Creates ChangePaymentSumViewModel instances that need no dependencies, so get() and the static
 * newInstance both just call its no-argument constructor. The factory holds no state, so create()
 * returns one shared instance kept in a holder class that loads on first access.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum;

import dagger.internal.Factory;

/**
 * Фабрика создания экземпляра [ChangePaymentSumViewModel].
 */
public final class ChangePaymentSumViewModel_Factory implements Factory<ChangePaymentSumViewModel> {
  @Override
  public ChangePaymentSumViewModel get() {
    return newInstance();
  }

  public static ChangePaymentSumViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePaymentSumViewModel newInstance() {
    return new ChangePaymentSumViewModel();
  }

  private static final class InstanceHolder {
    private static final ChangePaymentSumViewModel_Factory INSTANCE = new ChangePaymentSumViewModel_Factory();
  }
}
