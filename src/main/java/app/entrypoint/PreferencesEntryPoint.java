package app.entrypoint;

/** Entry point to the app component for classes that Hilt does not inject, such as adapters. */
public interface PreferencesEntryPoint {
}
