/*
 * Supplies a JobCreateFragment with a FilePickerHelper through Dagger's MembersInjector contract:
 * injectMembers takes one helper from the stored Provider and passes it to the static setter.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.job_create;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.FilePickerHelper;

public final class JobCreateFragment_MembersInjector implements MembersInjector<JobCreateFragment> {
  private final Provider<FilePickerHelper> filePickerHelperProvider;

  public JobCreateFragment_MembersInjector(Provider<FilePickerHelper> filePickerHelperProvider) {
    this.filePickerHelperProvider = filePickerHelperProvider;
  }

  public static MembersInjector<JobCreateFragment> create(
      Provider<FilePickerHelper> filePickerHelperProvider) {
    return new JobCreateFragment_MembersInjector(filePickerHelperProvider);
  }

  @Override
  public void injectMembers(JobCreateFragment instance) {
    // Calls get() again on every injection, so whether fragments share one helper depends on the
    // provider's scope.
    injectFilePickerHelper(instance, filePickerHelperProvider.get());
  }

  public static void injectFilePickerHelper(JobCreateFragment instance,
      FilePickerHelper filePickerHelper) {
    // Assigns the field directly, so the fragment's filePickerHelper must stay non-private and
    // visible from this package.
    instance.filePickerHelper = filePickerHelper;
  }
}
