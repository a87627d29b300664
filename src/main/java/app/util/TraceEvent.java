package app.util;

import com.elmefen.model.TraceBO;

/** A user action to upload as a trace (posted on EventBus, uploaded by the home screen). */
public class TraceEvent {
    private final TraceBO item;

    public TraceEvent(TraceBO item) {
        this.item = item;
    }

    public TraceBO getItem() {
        return item;
    }
}
