/*
 * Sends a statistics event in an RMAsyncTask. Its public non-static fields are put into a JSON
 * object and posted with its simple class name, and nothing is done with the reply.
 */
package com.jalbemex.net.statistics;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 统计: sends an event (its class name and its fields as JSON) to the statistics server in the background;
 * nothing waits for the answer.
 */
public class RMStatistics {

    public static void statistics(final Object event) {
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                try {
                    JSONObject json = new JSONObject();
                    // getFields returns only public fields, inherited ones included, and static
                    // fields are skipped. For RQSearchByWordEntity, this gives up to five keys.
                    for (Field field : event.getClass().getFields()) {
                        // A field whose value is null is left out, because putting null into
                        // JSONObject removes the key.
                        if (!Modifier.isStatic(field.getModifiers())) json.put(field.getName(), field.get(event));
                    }
                    return RMHttpUtil.connInfo(1, RMConfig.LBS_URL + "statistics", new String[]{"event", "data"},
                            new String[]{event.getClass().getSimpleName(), json.toString()});
                } catch (Exception e) {
                    // Any failure, including a null event, makes the task return null, and the
                    // empty finish callback ignores it.
                    return null;
                }
            }

            @Override
            public void onCallBackFinish(Object result) {
            }
        }).run();
    }
}
