/*
 * The component CoreApp registers for DynamicLinks, holding the LinksApi that link lookups run
 * against.
 */
package dynamiclinks;

import links.DynamicLinks;

public final class DynamicLinksImpl extends DynamicLinks {
    public final LinksApi api = new LinksApi();
    // This app has no analytics; the lookup is handed none.
    public final Object analytics = null;
}
