/*
 * One lookup of a dynamic link, run against a LinksApi and reported through a TaskImpl.
 */
package dynamiclinks;

import links.LinkData;
import tasks.TaskImpl;

public final class LinkLookupCall {
    public final Object analytics;
    public final String dynamicLink;

    public LinkLookupCall(Object analytics, String dynamicLink) {
        this.analytics = analytics;
        this.dynamicLink = dynamicLink;
    }

    // Completes the task with the link's data, null without a dynamic link, or with the failure.
    public void execute(LinksApi api, TaskImpl task) {
        try {
            // api.resolve is skipped for a null link; otherwise its result, possibly null, becomes
            // the deepLink.
            task.setResult(dynamicLink == null ? null : new LinkData(new DynamicLinkData(dynamicLink, api.resolve(dynamicLink))));
        } catch (RuntimeException e) {
            task.setException(e);
        }
    }
}
