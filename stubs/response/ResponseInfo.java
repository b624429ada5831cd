// Stand-in: Google Mobile Ads ResponseInfo (wraps the remote info)
package response;

public class ResponseInfo {
    public final remote.RemoteInfo info;

    public ResponseInfo(remote.RemoteInfo info) {
        this.info = info;
    }
}
