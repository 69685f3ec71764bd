/*
 * Hilt entry point through which ResultPayFragment receives its injected members.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay;

public interface ResultPayFragment_GeneratedInjector {
  void injectResultPayFragment(ResultPayFragment resultPayFragment);
}
