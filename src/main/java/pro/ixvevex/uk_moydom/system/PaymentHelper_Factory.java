/*
 * Dagger factory that builds a new PaymentHelper through its no-argument constructor on every get;
 * create returns one shared factory held by the nested holder.
 */
package pro.ixvevex.uk_moydom.system;

import dagger.internal.Factory;

public final class PaymentHelper_Factory implements Factory<PaymentHelper> {
  @Override
  public PaymentHelper get() {
    return newInstance();
  }

  public static PaymentHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentHelper newInstance() {
    return new PaymentHelper();
  }

  private static final class InstanceHolder {
    private static final PaymentHelper_Factory INSTANCE = new PaymentHelper_Factory();
  }
}
