/*
 * The result of a link lookup; KindFunction treats a null data, like a null result, as no link.
 */
package links;

import dynamiclinks.DynamicLinkData;

public final class LinkData {
    public final DynamicLinkData data;

    public LinkData(DynamicLinkData data) {
        this.data = data;
    }
}
