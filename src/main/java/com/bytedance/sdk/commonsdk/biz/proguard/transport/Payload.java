/*
 * Plain value object for a title, message, two flags and a byte body, filled through its nested
 * Builder. build copies each field across, including the body array reference, so the array is
 * shared rather than copied.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.transport;

/**
 * 参数工具
 */
public class Payload {

    /**
     * Only title, visible and body have fluent setters; message and enabled keep their defaults,
     * null and false, unless the public fields are set directly.
     */
    public static class Builder {
         public String title;
         public String message;
         public boolean enabled;
         public boolean visible;
         public byte[] body;

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder withBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Payload build() {
            Payload payload = new Payload();
            payload.title = this.title;
            payload.message = this.message;
            payload.enabled = this.enabled;
            payload.visible = this.visible;
            payload.body = this.body;
            return payload;
        }
    }

    public String title;
    public String message;
    public boolean enabled;
    public boolean visible;
    public byte[] body;

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public byte[] getBody() {
        return body;
    }
}
