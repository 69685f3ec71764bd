/*
 * Declares one hook for injecting dependencies into a MasterJobsFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs;

public interface MasterJobsFragment_GeneratedInjector {
  void injectMasterJobsFragment(MasterJobsFragment masterJobsFragment);
}
