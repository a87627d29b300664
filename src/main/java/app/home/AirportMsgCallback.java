/*
 * Parses an airport notice list response into AirportMsgBO and, on code 200, passes its records to
 * the Callback; other codes are logged under the HomeViewModel tag and the callback is not called.
 */
package app.home;

import app.util.CommonExtKt;
import app.util.Logger;

import callback.Callback;

import com.elmefen.model.AirportMsgBO;
import com.elmefen.model.AirportMsgItemBO;
import com.elmefen.net.SuccessListener;

import java.util.ArrayList;
import java.util.List;

public final class AirportMsgCallback implements SuccessListener {
   final Callback callback;
   final HomeViewModel viewModel;

   AirportMsgCallback(Callback callback, HomeViewModel viewModel) {
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(String t) {
      if (t != null) {
         AirportMsgBO airportMsgBO = (AirportMsgBO)CommonExtKt.fromJson(t, AirportMsgBO.class);
         // Success is 200 here, unlike the 0 that the flight message and opinion callbacks check.
         if (airportMsgBO.getCode() == 200) {
            List<AirportMsgItemBO> records = airportMsgBO.getData().getRecords();
            // A null records list is replaced by an empty one before it reaches the callback.
            if (records == null) {
               records = new ArrayList<>();
            }

            callback.onResult(records);
         } else {
            Logger.INSTANCE.error(HomeViewModel.access$getTag$p(viewModel), "获取机场公告列表失败：" + airportMsgBO.getMsg());
         }

      }
   }
}
