// Stand-in: kotlinx.coroutines OpDescriptor (an atomic operation decided once)
package app.sticker.compose;

public abstract class FileUtils {
    public abstract Object decide(Object contribution);
}
