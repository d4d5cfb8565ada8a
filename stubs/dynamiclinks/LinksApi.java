// Stand-in for the Play services Dynamic Links API, which resolves a dynamic link on Google's servers:
// here the deep link is read from the link's own "link" query parameter.
package dynamiclinks;

import android.net.Uri;

import tasks.TaskImpl;

public final class LinksApi {
    public TaskImpl doRead(int method, LinkLookupCall call) {
        TaskImpl task = new TaskImpl();
        call.execute(this, task);
        return task;
    }

    // Throws for a link that is not hierarchical, such as mailto:.
    public String resolve(String dynamicLink) {
        return Uri.parse(dynamicLink).getQueryParameter("link");
    }
}
