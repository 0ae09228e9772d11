package p8;

import java.net.Socket;

import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.StreamAllocation;

public abstract class a_2 {

    public abstract RealConnection c(ConnectionPool request, okhttp3.Address connection, StreamAllocation sink, Route route);
    public abstract Socket b(ConnectionPool request, okhttp3.Address connection, StreamAllocation sink);
    public abstract void a(Headers.Builder callback, String tag, String payload);

    /**
     * Single shared instance; null until assigned.
     */
    public static a_2 a;
}
