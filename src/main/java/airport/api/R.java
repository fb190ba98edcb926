package airport.api;

public final class R {
}
