/*
 * Declares a client that sends report parameters and checks a given string.
 */
package app.report;

import org.json.JSONException;

public interface ReportClient {
    com.alipay.sdk.m.k0.c report(com.alipay.sdk.m.k0.d dataReportParams) throws InterruptedException;
    boolean check(String cecropia) throws JSONException;
}
