package app.report;

import android.content.Context;

import app.model.ReportConverter;
import app.model.ReportParams;
import app.model.ReportResult;
import app.rpc.ReportRpcClient;
import app.rpc.RpcClientFactory;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportClientImpl implements ReportClient {
    private static ReportRpcClient client;
    private static ReportClient instance;

    /**
     * A null context yields null. Only the first call with a context builds the client and
     * instance; later appId and context values are ignored.
     */
    public static ReportClient getInstance(Context appContext,String appId){
        if (appContext==null){
            return null;
        }
        if (instance==null){
            client =   RpcClientFactory.create(appContext,appId);
            instance=  new ReportClientImpl();
        }
        return  instance;
    }

    @Override
    public ReportResult report(ReportParams dataReportParams) throws InterruptedException {
        DataReportRequest dataReportRequest =  ReportConverter.toRequest(dataReportParams);
        // Params become an RPC request and the reply is converted back to a ReportResult.
        return  ReportConverter.toResult(client.report(dataReportRequest));
    }

    @Override
    public boolean check(String cecropia) throws JSONException {
      return   client.check(cecropia);
    }
}
