package com.elmefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app under Robolectric (robolectric.properties: application=com.elmefen.TestApp).
 * afterTest drains the main looper: Compose's AndroidUiDispatcher.Main is one per JVM, and if its pending
 * callback is dropped between tests, every later Compose test never gets idle. It also takes the test's
 * activities and their fragments off the one EventBus and removes their views (tests don't destroy every
 * screen they open), so a later test's events don't reach them and their animations don't keep Compose busy.
 */
public class TestApp extends MyApplication implements TestLifecycleApplication {
    private final List<Activity> created = new ArrayList<>();

    @Override
    public void onCreate() {
        // After attach Robolectric sets these Resources to its own locale (en-US), as a device doesn't: they are the
        // ones that LocaleHelper's contexts of the chosen language get back, so that language (LocaleHelper made it
        // the default at attach) goes back into them
        Configuration chosen = new Configuration(getResources().getConfiguration());
        chosen.setLocales(LocaleList.getDefault());
        getResources().updateConfiguration(chosen, null);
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
        EventBus bus = EventBus.getDefault();
        for (Activity activity : created) {
            List<Object> subscribers = new ArrayList<>();
            subscribers.add(activity);
            if (activity instanceof FragmentActivity) {
                subscribers.addAll(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            }
            for (Object subscriber : subscribers) if (bus.isRegistered(subscriber)) bus.unregister(subscriber);
            // its views go too: a screen left open (a self-paging banner) would keep Compose busy in later tests
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) content.removeAllViews();
        }
        created.clear();
    }
}
