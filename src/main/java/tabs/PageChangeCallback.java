/*
 * Keeps a TabLayout following a ViewPager2: scrolling moves the indicator, and a page change
 * selects the matching tab.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final TabLayout tabLayout;

    public PageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This moves only the indicator and leaves the selected tab to onPageSelected.
        tabLayout.setScrollPosition(position, positionOffset, false, true);
    }

    @Override
    public void onPageSelected(int position) {
        // Nothing happens if the tab is already selected or does not exist; for example, page 3
        // with three tabs selects nothing.
        if (position != tabLayout.getSelectedTabPosition() && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
