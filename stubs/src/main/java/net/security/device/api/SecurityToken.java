// Stand-in for the Alibaba Cloud device-security SDK (net.security.device, not served): the device token the app sends to
// its server's risk check.
package net.security.device.api;

public class SecurityToken {
    public final String token;

    public SecurityToken(String token) {
        this.token = token;
    }
}
