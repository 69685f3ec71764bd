/*
 * Dagger factory that builds a new PermissionHelper through its no-argument constructor on every
 * get; create returns one shared factory held by the nested holder.
 */
package pro.ixvevex.uk_moydom.system;

import dagger.internal.Factory;

public final class PermissionHelper_Factory implements Factory<PermissionHelper> {
  @Override
  public PermissionHelper get() {
    return newInstance();
  }

  public static PermissionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionHelper newInstance() {
    return new PermissionHelper();
  }

  private static final class InstanceHolder {
    private static final PermissionHelper_Factory INSTANCE = new PermissionHelper_Factory();
  }
}
