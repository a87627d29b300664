/*
 * Zero-argument function object that opens online customer service from the top activity and posts
 * tracking events. callCustomerService encrypts the cid, adds it to a fixed URL as the code
 * parameter and opens that URL. It then posts a TraceEvent, and for logged-in users also a
 * CustomerServiceTraceEvent, both labeled SERVICE_ONLINE_CUSTOMER_SERVICE.
 */
package com.elmefen.view;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;

import app.entry.MainEntry;
import app.util.CommonExtKt;
import app.util.FlightUtilsKt;
import app.util.CustomerServiceTraceEvent;
import app.util.TraceEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.elmefen.model.TraceBO;

import kotlin.Unit;

final class CustomerServiceClickAction extends Lambda implements Function0 {
  /**
   * Shared instance that SearchContent passes to the search layout as the customer service click
   * handler.
   */
  public static final CustomerServiceClickAction INSTANCE = new CustomerServiceClickAction();

  public final void callCustomerService() {
    Activity topActivity;
    // With no top activity, nothing is opened or traced.
    if ((topActivity = ActivityUtils.getTopActivity()) != null) {
      String cid = FlightUtilsKt.getCid();
      String url = FlightUtilsKt.encryptCid(cid);

      String uri = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&code=" + url;

      FlightUtilsKt.openWebUrl(topActivity, uri, true);

      MainEntry mainEntry = MainEntry.SERVICE_ONLINE_CUSTOMER_SERVICE;

      TraceBO traceBO = new TraceBO(mainEntry.getLabel(), System.currentTimeMillis());
      CommonExtKt.postEvent(new TraceEvent(traceBO));
      if (FlightUtilsKt.isLoggedIn()) {
        // This second event gets its own timestamp, taken just after the first one.
        CommonExtKt.postEvent(new CustomerServiceTraceEvent(new TraceBO(mainEntry.getLabel(), System.currentTimeMillis())));
      }
    }
  }

  @Override
  public Object invoke() {
    callCustomerService();
    return Unit.INSTANCE;
  }

  CustomerServiceClickAction() {
    // Arity 0 matches Function0.
    super(0);
  }
}
