/*
 * Declares one no-argument clear() operation for implementers to define.
 */
package app.listener;

public interface Clearable {
    void clear();
}
