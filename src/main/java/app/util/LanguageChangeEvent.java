package app.util;

/** Posted on EventBus when the app's language changes; open screens reload their texts. */
public class LanguageChangeEvent {
}
