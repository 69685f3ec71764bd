/*
 * Creates TreatmentCreateViewModel instances for Dagger. The view model takes no constructor
 * arguments, so the factory holds no state: create() returns one shared factory, while get()
 * builds a new view model on every call.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.job_create;

import dagger.internal.Factory;

public final class TreatmentCreateViewModel_Factory implements Factory<TreatmentCreateViewModel> {
  @Override
  public TreatmentCreateViewModel get() {
    return newInstance();
  }

  public static TreatmentCreateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreatmentCreateViewModel newInstance() {
    return new TreatmentCreateViewModel();
  }

  private static final class InstanceHolder {
    private static final TreatmentCreateViewModel_Factory INSTANCE = new TreatmentCreateViewModel_Factory();
  }
}
