/*
 * Display state of the app-open ad, held in the manager's showState flow.
 */
package app.ads2;

public enum ShowState {
    DISMISSED,
    SHOWING
}
