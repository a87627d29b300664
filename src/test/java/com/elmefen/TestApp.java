package com.elmefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app under Robolectric (robolectric.properties: application=com.elmefen.TestApp).
 * afterTest drains the main looper: Compose's AndroidUiDispatcher.Main is one per JVM, and if its pending
 * callback is dropped between tests, every later Compose test never gets idle. It also takes the test's
 * activities off the one EventBus (tests don't destroy every screen they open), so a later test's events
 * don't reach them.
 */
public class TestApp extends MyApplication implements TestLifecycleApplication {
    private final List<Activity> created = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
    }

    @Override public void beforeTest(Method method) {}
    @Override public void prepareTest(Object test) {}

    @Override
    public void afterTest(Method method) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : created) {
            if (EventBus.getDefault().isRegistered(activity)) EventBus.getDefault().unregister(activity);
        }
        created.clear();
    }
}
