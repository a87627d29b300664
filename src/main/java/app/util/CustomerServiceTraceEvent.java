package app.util;

import com.elmefen.model.TraceBO;

/** A logged-in user opened the online customer service (posted on EventBus; the home screen logs it as an operation). */
public class CustomerServiceTraceEvent {
    private final TraceBO item;

    public CustomerServiceTraceEvent(TraceBO item) {
        this.item = item;
    }

    public TraceBO getItem() {
        return item;
    }
}
