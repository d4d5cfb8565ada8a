/*
 * Supplies the three pager pages and their tab titles from one TITLES table, so the item count and
 * the titles always agree. createFragment passes the position as the PAGE argument that
 * PageFragment uses to pick its dialog. Fragment state follows the lifecycle of owner.
 */
package pages;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gartavik.moreapps.example.R;

public final class PagesAdapter extends FragmentStateAdapter {
    private static final int[] TITLES = {R.string.more_apps, R.string.page_update, R.string.page_redirect};
    private final Context context;

    public PagesAdapter(Context context, LifecycleOwner owner, FragmentManager fragmentManager) {
        super(fragmentManager, owner.getLifecycle());
        this.context = context;
    }

    public CharSequence getPageTitle(int position) {
        // position must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        return context.getString(TITLES[position]);
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putInt(PageFragment.PAGE, position);
        PageFragment page = new PageFragment();
        page.setArguments(args);
        return page;
    }
}
