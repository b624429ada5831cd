/*
 * Read access to a config's raw bytes, its header, its entry block and its version number.
 */
package app.info;

public interface ConfigSource extends ProtoLike {
     byte[] getBytes();

     HeaderPart getHeader();

     EntryBlock getEntries();

     int getVersion();
}
