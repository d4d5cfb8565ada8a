/*
 * Shows pages in a ViewPager2 with matching tabs in a TabLayout, wiring them through a TabMediator
 * step by step. The mediator must not already be attached and takes its adapter from the pager, so
 * setAdapter must run first. Page changes then drive the tab indicator, tab selection drives the
 * pager, and an adapter data observer lets the mediator react to data changes. Tabs are filled
 * once at the end and scrolled to the current page.
 */
package com.gartavik.moreapps.example;

import android.os.Bundle;

import androidx.recyclerview.widget.PagerAdapterObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.compat.CompatActivity;

import pages.PagesAdapter;

import callbacks.CallbackAdapter;

import tabs.PageChangeCallback;
import tabs.TabSelectedListener;
import tabs.TabMediator;

public final class MainActivity extends CompatActivity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PagesAdapter adapter = new PagesAdapter(this, this, getSupportFragmentManager());
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        CallbackAdapter tabConfigurator = new CallbackAdapter(adapter);
        TabMediator mediator = new TabMediator(
                tabLayout,
                viewPager,
                tabConfigurator
        );
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is read back from the pager, so it is the same PagesAdapter set above; a
        // null here means setAdapter did not run.
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        PageChangeCallback pageChangeCallback = new PageChangeCallback(tabLayout);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        TabSelectedListener tabSelectedListener = new TabSelectedListener(viewPager, true);
        // addOnTabSelectedListener checks contains first, so the same listener is never added twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        PagerAdapterObserver dataObserver = new PagerAdapterObserver(2, mediator);
        mediator.adapter.registerAdapterDataObserver(dataObserver);
        mediator.populateTabs();
        // Offset 0 places the indicator exactly on the current item, so the initial tab matches
        // the page shown.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
    }
}
