package util;

/** Posted on EventBus to run the app-update check again (the version tap in settings). */
public class UpdateVersionEvent {
}
