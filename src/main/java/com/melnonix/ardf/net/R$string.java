/*
 * Holds resource ids for HTTP error messages: connect, data, network, server and SSL failures.
 */
package com.melnonix.ardf.net;

public final class R$string {
    public static final int http_connect_exception=0x7f1100a6;

    public static final int http_data_exception=0x7f1100a7;

    public static final int http_net_exception=0x7f1100a9;

    public static final int http_server_exception=0x7f1100ad;

    public static final int http_ssl_exception=0x7f1100af;
}
