package com.elmefen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app under Robolectric (robolectric.properties: application=com.elmefen.TestApp).
 * afterTest drains the main looper: Compose's AndroidUiDispatcher.Main is one per JVM, and if its pending
 * callback is dropped between tests, every later Compose test never gets idle.
 */
public class TestApp extends MyApplication implements TestLifecycleApplication {
    @Override public void beforeTest(Method method) {}
    @Override public void prepareTest(Object test) {}

    @Override
    public void afterTest(Method method) {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
