/*
 * Zero-argument function object that opens the service search web page for a given Context, then
 * posts a TraceEvent labeled SERVICE_SEARCH_SERVICE with the current time.
 */
package com.elmefen.view;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import app.entry.MainEntry;
import app.util.CommonExtKt;
import app.util.FlightUtilsKt;
import app.util.TraceEvent;

import com.elmefen.model.TraceBO;

import kotlin.Unit;

final class SearchClickAction extends Lambda implements Function0 {

  final Context context;

  public final void openServiceSearch() {
    // Passes false as the third openWebUrl argument, where CustomerServiceClickAction passes true.
    FlightUtilsKt.openWebUrl(context, "https://app.service.example/#/search?pid=", false);
    TraceBO traceBO = new TraceBO(MainEntry.SERVICE_SEARCH_SERVICE.getLabel(), System.currentTimeMillis());
    CommonExtKt.postEvent(new TraceEvent(traceBO));
  }

  @Override
  public Object invoke() {
    openServiceSearch();
    return Unit.INSTANCE;
  }

  SearchClickAction(Context context) {
    // Arity 0 matches Function0; the context is kept for each later invoke.
    super(0);
    this.context = context;
  }
}
