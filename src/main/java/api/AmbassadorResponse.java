package api;

import com.jalbemex.common.model.POI;

import java.util.List;

/** The service ambassadors on a floor, each as a POI at their position. */
public class AmbassadorResponse {
    int code;
    String msg;
    List<POI> data;

    public List<POI> getAmbassadors() {
        return data;
    }

    @Override
    public String toString() {
        return "AmbassadorResponse{code=" + code + ", msg=" + msg + ", ambassadors=" + data + "}";
    }
}
