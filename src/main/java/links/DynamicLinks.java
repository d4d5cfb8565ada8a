/*
 * The abstract type under which CoreApp registers its DynamicLinksImpl component.
 */
package links;

public abstract class DynamicLinks {
}
