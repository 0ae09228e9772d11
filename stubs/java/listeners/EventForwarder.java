// Stand-in for Google Mobile Ads' custom event forwarder (not rebuilt).
package listeners;

public final class EventForwarder {
}
