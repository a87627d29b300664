/*
 * Turns the nearest-exit response into a plain exit string: on code 200 the exit value from its
 * data goes to the Callback, and other codes are only logged under the HomeViewModel tag.
 */
package app.home;

import app.util.CommonExtKt;
import app.util.Logger;

import callback.Callback;

import com.elmefen.model.NearestExitBO;
import com.elmefen.net.SuccessListener;

public final class NearestExitCallback implements SuccessListener {
   final Callback callback;
   final HomeViewModel viewModel;

   NearestExitCallback(Callback callback, HomeViewModel viewModel) {
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(String t) {
      if (t != null) {
         NearestExitBO nearestExitBO = (NearestExitBO)CommonExtKt.fromJson(t, NearestExitBO.class);
         if (nearestExitBO.getCode() == 200) {
            String exit = nearestExitBO.getData().getExit();
            // The callback gets "" rather than null when the server sends no exit.
            if (exit == null) {
               exit = "";
            }

            callback.onResult(exit);
         } else {
            Logger.INSTANCE.error(HomeViewModel.access$getTag$p(viewModel), "获取最近出口失败：" + nearestExitBO.getMsg());
         }

      }
   }
}
