/*
 * Declares a single method that injects dependencies into a given MainApplication.
 */
package pro.ixvevex.uk_moydom.app;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
