// Stand-in: Firebase Transport EncodedPayload (encoding and bytes)
package logevents;

import encoding.StringBytes;

public final class EventPayload {
    public final StringBytes encoding;
    public final byte[] bytes;

    public EventPayload(StringBytes encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
