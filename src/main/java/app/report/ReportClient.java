package app.report;

import app.model.ReportParams;
import app.model.ReportResult;

import org.json.JSONException;

public interface ReportClient {
    /**
     * May block; an interrupt surfaces as InterruptedException.
     */
    ReportResult report(ReportParams dataReportParams) throws InterruptedException;
    boolean check(String cecropia) throws JSONException;
}
