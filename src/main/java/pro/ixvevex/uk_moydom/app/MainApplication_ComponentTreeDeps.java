/*
 * Empty final class with no members, state or behaviour.
 */
package pro.ixvevex.uk_moydom.app;

public final class MainApplication_ComponentTreeDeps {
}
