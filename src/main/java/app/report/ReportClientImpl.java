/*
 * Provides one process-wide ReportClient that forwards both calls to a static client object
 * created from the application context and app id.
 */
package app.report;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportClientImpl implements ReportClient {
    private static com.alipay.sdk.m.i0.a client;
    private static ReportClient instance;

    /**
     * Returns null for a null context. The first call with a non-null context creates the client
     * and the instance, and later calls return that instance whatever appId they pass.
     */
    public static ReportClient getInstance(Context appContext,String appId){
        if (appContext==null){
            return null;
        }
        if (instance==null){
            client =   com.alipay.sdk.m.i0.c.a(appContext,appId);
            instance=  new ReportClientImpl();
        }
        return  instance;
    }

    @Override
    public com.alipay.sdk.m.k0.c report(com.alipay.sdk.m.k0.d dataReportParams) throws InterruptedException {
        // The parameters are converted to a DataReportRequest, passed to the client, and the
        // client's reply is converted again before it is returned.
        DataReportRequest dataReportRequest =  com.alipay.sdk.m.k0.b.a(dataReportParams);
        return  com.alipay.sdk.m.k0.b.a(client.a(dataReportRequest));
    }

    @Override
    public boolean check(String cecropia) throws JSONException {
      return   client.logCollect(cecropia);
    }
}
