/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package kaixin1.yinyue2.interfaces;

public interface VBaseInterface {
}
