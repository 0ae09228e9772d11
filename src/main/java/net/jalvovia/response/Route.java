/*
 * Immutable value for one connection path, made of the okhttp Address, the Proxy and the resolved
 * socket address, with equality and hashing over all three.
 */
package net.jalvovia.response;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Objects;

import javax.annotation.Nullable;

import okhttp3.Address;

public final class Route {

    public final Address address;

    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        // Address and socket address are required, but the proxy is stored without a null check.
        Objects.requireNonNull(address, "address == null");
        Objects.requireNonNull(inetSocketAddress, "inetSocketAddress == null");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    public boolean usesHttpProxy() {
        // True only for an address with an SSL socket factory that is routed through an HTTP-type
        // proxy.
        return (this.address.sslSocketFactory() != null) && this.proxy.type() == Proxy.Type.HTTP;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object instanceof Route) {
            Route other = (Route) object;
            if (other.address.equals(this.address) && other.proxy.equals(this.proxy) && other.socketAddress.equals(this.socketAddress))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equals the usual 31-multiplier combination seeded with 17, because 527 = 17*31: ((17*31
        // + address)*31 + proxy)*31 + socketAddress.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Only the socket address is printed, so routes that differ by proxy or address look the
        // same.
        return new StringBuilder("Route{").append(this.socketAddress).append("}").toString();
    }
}
