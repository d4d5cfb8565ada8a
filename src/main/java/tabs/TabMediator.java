/*
 * Rebuilds a TabLayout's tabs from the adapter and asks strategy to label each one. populateTabs
 * discards every tab, creates one per adapter item, then selects the tab for the pager's current
 * page. PagerAdapterObserver calls it on every adapter change.
 */
package tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabLayoutMediator.TabConfigurationStrategy strategy;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void populateTabs() {
        tabLayout.removeAllTabs();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            // Tabs are added unselected, so only the single selection after the loop fires.
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // The index is clamped: with 3 tabs and current item 5, tab 2 is selected. A null or
            // empty adapter leaves no tabs and selects nothing.
            tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
        }
    }
}
