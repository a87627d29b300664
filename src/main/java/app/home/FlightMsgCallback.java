/*
 * Parses a flight message page into FlightMsgBO and, on code 0, passes its page list to the
 * Callback; other codes are logged under the HomeViewModel tag without calling back.
 */
package app.home;

import app.util.CommonExtKt;
import app.util.Logger;

import callback.Callback;

import com.elmefen.model.FlightMsgBO;
import com.elmefen.model.FlightMsgItemBO;
import com.elmefen.net.SuccessListener;

import java.util.ArrayList;
import java.util.List;

public final class FlightMsgCallback implements SuccessListener {
   final Callback callback;
   final HomeViewModel viewModel;

   FlightMsgCallback(Callback callback, HomeViewModel viewModel) {
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(String t) {
      if (t != null) {
         FlightMsgBO flightMsgBO = (FlightMsgBO)CommonExtKt.fromJson(t, FlightMsgBO.class);
         // This endpoint signals success with 0, not the 200 used by the airport notice callback.
         if (flightMsgBO.getCode() == 0) {
            List<FlightMsgItemBO> pageList = flightMsgBO.getData().getPageList();
            // A null page list becomes an empty one.
            if (pageList == null) {
               pageList = new ArrayList<>();
            }

            callback.onResult(pageList);
         } else {
            Logger.INSTANCE.error(HomeViewModel.access$getTag$p(viewModel), "获取航班消息列表失败：" + flightMsgBO.getMsg());
         }

      }
   }
}
