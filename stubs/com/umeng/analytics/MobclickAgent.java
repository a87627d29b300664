package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (see UMConfigure): events are kept in memory, in order, instead of
 * being sent to Umeng's servers, so a run can read which events the app reported.
 */
public class MobclickAgent {
    public static final class Event {
        public final String id;
        public final Map<String, Object> properties;

        Event(String id, Map<String, Object> properties) {
            this.id = id;
            this.properties = properties;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        EVENTS.add(new Event(eventId, properties));
    }

    public static List<Event> getEvents() {
        return EVENTS;
    }
}
