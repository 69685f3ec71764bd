/*
 * Hilt entry point through which MetersStatistics receives its injected members.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes;

public interface MetersStatistics_GeneratedInjector {
  void injectMetersStatistics(MetersStatistics metersStatistics);
}
