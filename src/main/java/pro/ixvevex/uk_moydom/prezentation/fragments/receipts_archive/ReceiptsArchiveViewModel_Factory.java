/*
 * Creates ReceiptsArchiveViewModel instances for Dagger. The view model takes no constructor
 * arguments, so the factory holds no state and create returns one shared instance. Each get()
 * builds a new view model.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive;

import dagger.internal.Factory;

public final class ReceiptsArchiveViewModel_Factory implements Factory<ReceiptsArchiveViewModel> {
  @Override
  public ReceiptsArchiveViewModel get() {
    return newInstance();
  }

  public static ReceiptsArchiveViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceiptsArchiveViewModel newInstance() {
    return new ReceiptsArchiveViewModel();
  }

  /**
   * The holder class is initialised only on the first create call, which gives a lazily built
   * single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ReceiptsArchiveViewModel_Factory INSTANCE = new ReceiptsArchiveViewModel_Factory();
  }
}
