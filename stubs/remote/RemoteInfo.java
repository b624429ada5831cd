// Stand-in: Google Mobile Ads remote response info (internal); empty
package remote;

public class RemoteInfo {
}
