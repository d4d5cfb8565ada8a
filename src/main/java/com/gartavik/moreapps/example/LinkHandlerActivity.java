/*
 * Resolves the dynamic link for this activity's current intent and hands it to this activity
 * through task listeners. handleDynamicLink fetches the DynamicLinks component from CoreApp and
 * starts a lookup task for the intent's data string. If the intent carries parceled link data,
 * that task is replaced by one already completed with that data. A success listener and then a
 * failure listener are queued on the main thread, each registered weakly with a lifecycle
 * fragment's stop callback, and the task is flushed after each. onCreate and onNewIntent both run
 * this flow.
 */
package com.gartavik.moreapps.example;

import dynamiclinks.DynamicLinkData;
import dynamiclinks.DynamicLinksImpl;
import dynamiclinks.LinkLookupCall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.KindFunction;

import apicommon.LifecycleFragment;

import callbacks.CallbackAdapter;

import core.CoreApp;

import ui.compat.CompatActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.WeakHashMap;

import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.SuccessListener;
import tasks.TaskImpl;
import tasks.TaskStopCallback;
import tasks.TaskThreads;

import links.DynamicLinks;
import links.LinkData;

public final class LinkHandlerActivity extends CompatActivity {
    public static final int NONE = 0;

    public final void handleDynamicLink() {
        Class<DynamicLinks> linksClass = DynamicLinks.class;
        DynamicLinks links;
        // Both blocks lock the same class monitor, which is reentrant, so the nesting adds no
        // extra exclusion; checkNotDeleted runs before the component map is read.
        synchronized (linksClass) {
            CoreApp app = CoreApp.getInstance();
            synchronized (linksClass) {
                app.checkNotDeleted();
                links = (DynamicLinks) app.components.get(linksClass);
            }
        }
        Intent intent = getIntent();
        // The component registered for DynamicLinks must be a DynamicLinksImpl, or this cast
        // throws ClassCastException.
        DynamicLinksImpl linksImpl = (DynamicLinksImpl) links;
        LinkData pendingDynamicLink = null;
        String   deeplink = null;
        if (null != intent) {
            deeplink = intent.getDataString();
        }
        // The lookup starts even when there is no intent, in which case deeplink is null; if
        // parceled data is found below, task is reassigned and this lookup gets no listeners here.
        TaskImpl task = linksImpl.api.doRead(1, new LinkLookupCall(linksImpl.analytics, deeplink));
        if (null != intent) {
            Parcelable.Creator<DynamicLinkData> creator = DynamicLinkData.CREATOR;
            byte[] linkBytes = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
            DynamicLinkData linkData;
            if (linkBytes == null) {
                linkData = null;
            } else {
                Objects.requireNonNull(creator);
                // unmarshall leaves the read position at the end of the data, so it is reset to 0
                // before createFromParcel reads; recycle returns the parcel to the pool once the
                // object is built.
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(linkBytes, 0, linkBytes.length);
                parcel.setDataPosition(0);
                linkData = creator.createFromParcel(parcel);
                parcel.recycle();
            }
            if (linkData != null) {
                pendingDynamicLink = new LinkData(linkData);
            }
            if (null != pendingDynamicLink) {
                // A new TaskImpl holding the parceled link already has its result, so the flush
                // calls below can deliver it without waiting on the lookup.
                task = new TaskImpl();
                task.setResult(pendingDynamicLink);
            }
        }

        KindFunction linkConsumer = new KindFunction(1, this);
        CallbackAdapter successCallback = new CallbackAdapter(linkConsumer);
        ListenerEntry successEntry = new ListenerEntry(TaskThreads.MAIN, (SuccessListener) successCallback);
        task.listenerQueue.add(successEntry);
        // Bind the listener to this activity's lifecycle fragment so it is dropped on stop.
        WeakHashMap fragments = LifecycleFragment.fragmentsByActivity;
        // The WeakHashMap caches a weak reference to each activity's fragment; on a miss or a
        // cleared reference, the fragment manager is searched by tag, and a new fragment is added
        // only if none exists or it is being removed.
        Reference reference = (WeakReference) fragments.get(this);
        LifecycleFragment fragment;
        if (reference == null || (fragment = (LifecycleFragment) reference.get()) == null) {
            try {
                fragment = (LifecycleFragment) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                // A fragment with this tag but of another type is reported as
                // IllegalStateException rather than a bare ClassCastException.
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            if (fragment == null || fragment.isRemoving()) {
                fragment = new LifecycleFragment();
                // commitAllowingStateLoss lets the fragment be added even after the activity has
                // saved its state.
                getSupportFragmentManager().beginTransaction().add(fragment, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
            }
            fragments.put(this, new WeakReference<>(fragment));
        }
        // An existing stop callback stored under this name is reused; otherwise a new one is built
        // for the fragment.
        TaskStopCallback stopCallback = fragment.getCallback(TaskStopCallback.class, "TaskOnStopCallback");
        if (stopCallback == null) {
            stopCallback = new TaskStopCallback(fragment);
        }
        // The entry is added under the list's own lock and held weakly, so this list does not keep
        // the listener alive.
        synchronized (stopCallback.listeners) {
            stopCallback.listeners.add(new WeakReference(successEntry));
        }
        // The flush comes only after the entry is both queued and registered, so a task that is
        // already complete, like the parceled one, still reaches the new listener.
        task.flushIfComplete();

        // The failure listener repeats the same steps; its fragment lookup normally hits the cache
        // entry just stored for this activity.
        CallbackAdapter failureCallback = new CallbackAdapter(this);
        ListenerEntry failureEntry = new ListenerEntry(TaskThreads.MAIN, (FailureListener) failureCallback);
        task.listenerQueue.add(failureEntry);
        Reference failureReference = (WeakReference) fragments.get(this);
        LifecycleFragment failureFragment;
        if (failureReference == null || (failureFragment = (LifecycleFragment) failureReference.get()) == null) {
            try {
                failureFragment = (LifecycleFragment) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            if (failureFragment == null || failureFragment.isRemoving()) {
                failureFragment = new LifecycleFragment();
                getSupportFragmentManager().beginTransaction().add(failureFragment, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
            }
            fragments.put(this, new WeakReference<>(failureFragment));
        }
        TaskStopCallback failureStopCallback = failureFragment.getCallback(TaskStopCallback.class, "TaskOnStopCallback");
        if (failureStopCallback == null) {
            failureStopCallback = new TaskStopCallback(failureFragment);
        }
        synchronized (failureStopCallback.listeners) {
            failureStopCallback.listeners.add(new WeakReference(failureEntry));
        }
        task.flushIfComplete();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the link is handled, so the callbacks run against an inflated
        // view tree.
        setContentView(R.layout.activity_link_handler);

        handleDynamicLink();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleDynamicLink reads getIntent(), so the new intent must replace the old one first.
        setIntent(intent);

        handleDynamicLink();
    }
}
