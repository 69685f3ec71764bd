/*
 * Dagger factory that builds a new FilePickerHelper through its no-argument constructor on every
 * get; create returns one shared factory held by the nested holder.
 */
package pro.ixvevex.uk_moydom.system;

import dagger.internal.Factory;

public final class FilePickerHelper_Factory implements Factory<FilePickerHelper> {
  @Override
  public FilePickerHelper get() {
    return newInstance();
  }

  public static FilePickerHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilePickerHelper newInstance() {
    return new FilePickerHelper();
  }

  private static final class InstanceHolder {
    private static final FilePickerHelper_Factory INSTANCE = new FilePickerHelper_Factory();
  }
}
