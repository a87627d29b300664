/*
 * Keeps ServiceMenuFragment's bottom tab row in step with its top row and scroll view. A tap on a
 * bottom tab restyles the labels, selects the same index in the top row and smooth-scrolls to that
 * section's stored start. The owner's tabSwitching flag stays up for one second so the scroll
 * listener leaves the tabs alone during the animation. Selections made by the scroll listener
 * itself are skipped, because it raises scrolling first.
 */
package app.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elmefen.R;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

class BottomTabListener implements TabLayout.OnTabSelectedListener {
        final ServiceMenuFragment owner;

        BottomTabListener(ServiceMenuFragment owner) {
            this.owner = owner;
        }

        /**
         * Called by the one-second timer; clearing the flag lets scroll-driven tab selection
         * resume.
         */
        private void resetTabSwitching(Long aLong) {
            this.owner.tabSwitching = false;
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            if (view != null && (view instanceof TextView)) {
                TextView text = (TextView) view;
                text.setTextSize(16f);
                text.setTextColor(ContextCompat.getColor(this.owner.getActivity(), R.color.tab_selected));
            }
            // scrolling is true only while the fragment's scroll listener runs, so this branch
            // handles taps and not its own selectTab calls.
            if (!this.owner.scrolling) {
                this.owner.tabSwitching = true;
                int position = this.owner.bottomTabs.getSelectedTabPosition();
                this.owner.topTabs.selectTab(this.owner.topTabs.getTabAt(position));
                // Reads sectionPositions at the tab's index, so that list must already hold an
                // entry for each tab; the scroll takes 500 ms, inside the one-second guard.
                this.owner.scrollView.smoothScrollTo(0, (int) this.owner.sectionPositions.get(position).getSY(), 500);
                Flowable.timer(1L, TimeUnit.SECONDS).subscribe(value -> resetTabSwitching((Long) value));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            if (view != null && (view instanceof TextView)) {
                TextView text = (TextView) view;
                text.setTextSize(16f);
                text.setTextColor(ContextCompat.getColor(this.owner.getActivity(), R.color.tab_unselected));
            }
        }

    }
