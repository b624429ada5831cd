// Stand-in: protobuf-lite message field type (Google Mobile Ads internals); empty
package app.info;

public final class ConfigEntry {
}
