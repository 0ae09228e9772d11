package p8;

import java.net.Socket;

import net.jalvovia.response.c0_2;
import net.jalvovia.response.h_2;
import net.jalvovia.response.q_2;

import r8.e_2;

public abstract class a_2 {

    public abstract r8.b_2 c(h_2 request, o8.a_2 connection, e_2 sink, c0_2 route);
    public abstract Socket b(h_2 request, o8.a_2 connection, e_2 sink);
    public abstract void a(q_2.a_2 callback, String tag, String payload);

    /**
     * Single shared instance; null until assigned.
     */
    public static a_2 a;
}
