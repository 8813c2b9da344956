package app.network;

/**
 * The ad module of the component graph: ModuleProvider builds its bindings (ad managers, loaders,
 * conditions), so it holds no state of its own.
 */
public final class ClockSource {
}
