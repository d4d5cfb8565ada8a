/*
 * Keeps a TabMediator's tabs in step with a RecyclerView adapter by rebuilding them on any data
 * change. Every range callback goes through onChanged, so inserts, removals, moves and edits all
 * cause a full repopulate rather than a partial update. target is cast on each call, so anything
 * other than a TabMediator throws ClassCastException at the first notification.
 */
package androidx.recyclerview.widget;

import tabs.TabMediator;

public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public PagerAdapterObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        ((TabMediator) target).populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
