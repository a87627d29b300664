package api;

import com.solrotro.libnar.entity.TourPOI;

import java.util.ArrayList;

/** The building's tour: the current festival and its recommended POIs (error code 0 when answered). */
public class TourResponse {
    int code;
    String msg;
    Tour data;

    static class Tour {
        String festivalId;
        ArrayList<TourPOI> tourPois;
    }

    public int getErrorCode() {
        return code != 200 ? (code == 0 ? -1 : code) : data == null ? -1 : 0;
    }

    public String getFestivalId() {
        return data == null ? null : data.festivalId;
    }

    public ArrayList<TourPOI> getTourPois() {
        return data == null ? null : data.tourPois;
    }
}
