// Stand-in: Google Mobile Ads runtime configuration (internal); empty
package app.info;

public class RuntimeConfig {
}
