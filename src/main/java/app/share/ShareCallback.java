/*
 * Receives the outcome of a share: cancelled, failed with an optional message, or succeeded.
 */
package app.share;

public interface ShareCallback {
    void onCancel();

    void onFailure(String message);

    void onSuccess();
}
