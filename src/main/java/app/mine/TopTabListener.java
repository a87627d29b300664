/*
 * Keeps ServiceMenuFragment's top tab row in step with its bottom row and scroll view. When a top
 * tab is tapped, its label is restyled, the bottom row selects the same index and the view
 * smooth-scrolls to the stored start of that section. The owner's tabSwitching flag is held for
 * one second so scroll events do not reselect tabs meanwhile. Selections made while the scroll
 * listener runs (scrolling true) only restyle labels.
 */
package app.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elmefen.R;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

class TopTabListener implements TabLayout.OnTabSelectedListener {
        final ServiceMenuFragment owner;

        TopTabListener(ServiceMenuFragment owner) {
            this.owner = owner;
        }

        /**
         * Timer callback that lowers tabSwitching, handing selection back to the scroll listener.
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
            // Skipped while the scroll listener is choosing tabs, so its selections do not start
            // another scroll.
            if (!this.owner.scrolling) {
                this.owner.tabSwitching = true;
                int position = this.owner.topTabs.getSelectedTabPosition();
                this.owner.bottomTabs.selectTab(this.owner.bottomTabs.getTabAt(position));
                // The index must exist in sectionPositions; the scroll lasts 500 ms, well inside
                // the one-second guard started below.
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
