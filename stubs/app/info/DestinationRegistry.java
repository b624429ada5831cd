// Stand-in: Google Mobile Ads destination registry (internal)
package app.info;

public class DestinationRegistry {
}
