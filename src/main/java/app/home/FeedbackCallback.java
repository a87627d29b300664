/*
 * Reads the code field of a submit response; on code 200 it shows a centred toast and calls the
 * Callback's onFinish, otherwise it does nothing.
 */
package app.home;

import callback.Callback;

import compose.util.MessageExtensionKt;

import com.elmefen.net.SuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackCallback implements SuccessListener {
   final Callback callback;

   FeedbackCallback(Callback callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(String t) throws JSONException {
      if (t != null) {
         Callback listener = this.callback;
         JSONObject jsonObj = new JSONObject(t);
         if (jsonObj.getInt("code") == 200) {
            MessageExtensionKt.showCenterToast("反馈成功");
            // The callback may be null, in which case only the toast appears.
            if (listener != null) {
               listener.onFinish();
            }

         }
      }
   }
}
