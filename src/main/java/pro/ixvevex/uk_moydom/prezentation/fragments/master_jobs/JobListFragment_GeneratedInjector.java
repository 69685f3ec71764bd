/*
 * Declares one hook for injecting dependencies into a JobListFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs;

public interface JobListFragment_GeneratedInjector {
  void injectJobListFragment(JobListFragment jobListFragment);
}
