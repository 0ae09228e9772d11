/*
 * Pairs a name with a byte array; both references are final.
 */
package app.ads.overlay;

public final class NamedPayload {
    public final String name;
    public final byte[] data;

    public NamedPayload(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
