/*
 * Handles the service-menu response that ServiceMenuFragment requests. The JSON is parsed, one
 * MoreServiceFragment is built per category, both tab rows are rebuilt, and each fragment is
 * placed in its own container inside the category column. Two seconds later, on the UI thread,
 * each container's vertical span becomes a ScrollPosition that the tab listeners and the scroll
 * listener use to map scroll offsets to categories. A response whose code is not "0", or whose
 * data is empty, leaves the screen as it was.
 */
package app.mine;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.util.CommonExtKt;
import app.util.JsonUtils;
import app.util.Logger;

import com.elmefen.R;
import com.elmefen.bean.ServiceMenuBean;
import com.elmefen.model.ScrollPosition;
import com.elmefen.net.SuccessListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

class MenuLoadCallback implements SuccessListener {
        final ServiceMenuFragment owner;

        MenuLoadCallback(ServiceMenuFragment owner) {
            this.owner = owner;
        }

        /**
         * Turns each container's y and height into a start/end pair in scroll coordinates. It
         * returns early if the fragment's view is gone, since the delay may outlast it. Example:
         * category column at y 600 and top tabs 100 high give an offset of 500; a section at y 0
         * with height 400 gets s 500, e 900, and the next at y 400 gets 900 to 1300.
         */
        private void recalcScrollPositions(Long aLong) {
            //下部tab切换滚动位置
            if (this.owner.getView() == null) {
                return;
            }
            this.owner.sectionPositions.clear();
            if (this.owner.sectionPositions.isEmpty()) {
                // 以分类容器的位置为基准，减去顶部tab的高度
                float y = this.owner.categoryContainer.getY() - this.owner.topTabs.getHeight();
                for (int i = 0; i < this.owner.sectionViews.size(); i++) {
                    float s = this.owner.sectionViews.get(i).getY() + y;
                    float e = this.owner.sectionViews.get(i).getHeight() + s;
                    Log.e("1111", "s:" + s + "  e:" + e);
                    ScrollPosition section = new ScrollPosition(s, e);
                    this.owner.sectionPositions.add(section);
                }
            }
        }

        @Override
        public void onSuccess(String s) {
            Logger.INSTANCE.debug("TAG-menu",s);
            ServiceMenuBean menuBean = (ServiceMenuBean) JsonUtils.fromJson(s, ServiceMenuBean.class);
            if (menuBean.getCode().equals("0") && menuBean.getData() != null && menuBean.getData().size() > 0) {
                // 加载更多服务碎片
                this.owner.services.clear();
                this.owner.services = menuBean.getData();
                this.owner.fragments.clear();
                for (int i = 0; i < this.owner.services.size(); i++) {
                    ServiceMenuBean.DataBean dataBean = (ServiceMenuBean.DataBean) this.owner.services.get(i);
                    // Each category fragment receives the owner's shortcuts list along with its
                    // bean.
                    this.owner.fragments.add(MoreServiceFragment.newInstance(dataBean, this.owner.shortcuts));
                }
                // setupTabs reads owner.services, so it has to run after services is replaced
                // above.
                this.owner.setupTabs();
                this.owner.categoryContainer.removeAllViews();
                this.owner.sectionViews.clear();
                for (int i2 = 0; i2 < this.owner.fragments.size(); i2++) {
                    Fragment fragment = (Fragment) this.owner.fragments.get(i2);
                    View container = new FragmentContainerView(this.owner.getActivity());
                    container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // Ids i2 + 1 give each container a distinct positive id for the transaction
                    // below. commit() is asynchronous, so the container is in the column by the
                    // time the fragment is attached.
                    container.setId(i2 + 1);
                    this.owner.getChildFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
                    // A spacer of category_top_space height goes in only before the first
                    // container; it is not added to sectionViews, so only containers get scroll
                    // positions.
                    if (i2 == 0) {
                        this.owner.categoryContainer.addView(new View(this.owner.requireContext()), new LinearLayout.LayoutParams(-1, CommonExtKt.getDimenPixelSize(R.dimen.category_top_space, this.owner.requireContext())));
                    }
                    this.owner.categoryContainer.addView(container);
                    this.owner.sectionViews.add(container);
                }
                // The delay gives the child fragments time to lay out before heights are read;
                // post() moves the work to the view's UI thread, because the timer emits on a
                // background scheduler.
                Flowable.timer(2L, TimeUnit.SECONDS).subscribe(value -> this.owner.categoryContainer.post(() -> recalcScrollPositions((Long) value)));
            }
        }

    }
