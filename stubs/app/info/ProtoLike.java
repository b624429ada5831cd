// Stand-in: protobuf-lite MessageLiteOrBuilder (Google Mobile Ads internals)
package app.info;

public interface ProtoLike {
}
