package events;

/** Posted when the export screen goes back home; the screens opened on the way there close. */
public final class HomeReturnEvent {
}
