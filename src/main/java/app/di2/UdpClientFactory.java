package app.di2;

import app.voip.net.UdpClient;

/**
 * Static provider DaggerAppComponent calls for its UdpClient.
 */
public final class UdpClientFactory {
    private UdpClientFactory() {
    }

    public static UdpClient provideUdpClient() {
        return new UdpClient();
    }
}
