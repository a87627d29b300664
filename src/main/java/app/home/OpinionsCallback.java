/*
 * Parses a page of opinion entries into OpinionsBO and, on code 0, hands the page list to the
 * Callback; any other code is logged under the HomeViewModel tag and no result is delivered.
 */
package app.home;

import app.util.CommonExtKt;
import app.util.Logger;

import callback.Callback;

import com.elmefen.model.OpinionsBO;
import com.elmefen.model.OpinionsItemBO;
import com.elmefen.net.SuccessListener;

import java.util.ArrayList;
import java.util.List;

public final class OpinionsCallback implements SuccessListener {
   final Callback callback;
   final HomeViewModel viewModel;

   OpinionsCallback(Callback callback, HomeViewModel viewModel) {
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(String t) {
      if (t != null) {
         OpinionsBO opinionsBO = (OpinionsBO)CommonExtKt.fromJson(t, OpinionsBO.class);
         // Code 0 means success for this endpoint; a 200 here would be logged as a failure.
         if (opinionsBO.getCode() == 0) {
            List<OpinionsItemBO> pageList = opinionsBO.getData().getPageList();
            // A null page list becomes an empty one.
            if (pageList == null) {
               pageList = new ArrayList<>();
            }

            callback.onResult(pageList);
         } else {
            Logger.INSTANCE.error(HomeViewModel.access$getTag$p(viewModel), "获取有话要说失败：" + opinionsBO.getMsg());
         }

      }
   }
}
