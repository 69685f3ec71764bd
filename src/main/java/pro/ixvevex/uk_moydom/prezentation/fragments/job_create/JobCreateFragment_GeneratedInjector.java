/*
 * Declares one hook for injecting dependencies into a JobCreateFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.job_create;

public interface JobCreateFragment_GeneratedInjector {
  void injectJobCreateFragment(JobCreateFragment jobCreateFragment);
}
