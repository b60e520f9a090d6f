// Stand-in for the Alibaba Cloud device-security SDK (net.security.device, not served): the start's result code.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
