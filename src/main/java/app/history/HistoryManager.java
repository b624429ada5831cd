package app.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.editor.overlay.OverlayState;
import display.DisplayUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/*
 * A manager to store Overlay states in RAM and Image in History folder for undo redo method
 */
public final class HistoryManager {
    public HistoryManager(Context context) {
        filesDir = context.getExternalFilesDir(null).getAbsolutePath();
        historyDir = filesDir + "/history";

        /*
         * Prepare folder for saving states image
         */
        new File(historyDir).mkdirs();

        states = new ArrayList<>();
        currentIndex = 0;
    }

    /*
     * Set new state to current index. The state keeps the image name of the state it replaces.
     */
    public final void replaceCurrent(OverlayState currentState) {
        // The bitmap is dropped so stored states hold only an image file name. The label of the
        // replaced state is kept, so its image file stays in use. states must hold currentIndex.
        currentState.bitmap = null;
        currentState.label = states.get(currentIndex).label;
        states.set(currentIndex, currentState);
    }

    /*
     * Move forward by inc count.
     * Inc can have negative values.
     * Outputs: Nothing
     */
    public final void shiftIndex(int inc) {
        // There is no bounds check, so callers must keep currentIndex within states.
        currentIndex += inc;
    }

    /*
     * Outputs: the final flag of the current state
     */
    public final boolean isCurrentLocked() {
        OverlayState s = states.get(currentIndex);
        return s.visible;
    }

    /*
     * Use old state as new state, mainly for undo and redo
     * Inputs: Index of the old state
     * Outputs: New state of the object
     */
    public final OverlayState loadState(int lastIndex) {
        // Returns a copy with its image loaded and no label. Returns null for an index out of
        // range, a state without a label, or an image that can't be read. The stored state is left
        // unchanged.
        if (lastIndex >= 0 && lastIndex < states.size()) {
            OverlayState s = states.get(lastIndex);
            if (s != null && s.label != null) {
                Bitmap currentImage = DisplayUtils.loadBitmap(historyDir + "/" + s.label);

                if (currentImage != null) {
                    OverlayState block = new OverlayState(s);

                    block.bitmap = currentImage;
                    block.label = null;
                    return block;
                }
            }
        }
        return null;
    }

    /*
     * Drop the states after the current index and delete their .PNG images
     */
    public final void discardRedo() {
        ArrayList<OverlayState> newStateList = new ArrayList<>();

        for (int i = 0; i < states.size(); i++) {
            OverlayState s = states.get(i);
            // States 0 through currentIndex are kept.
            if (i <= currentIndex + 0)
                newStateList.add(s);
            else {
                // Only mode 0 states write their own image. Other modes reuse an earlier state's
                // label, so their file is not deleted here.
                if (s.mode == 0)

                {
                    new File(historyDir + "/" + s.label).delete();
                }
            }
        }

        states = newStateList;
    }

    /*
     * Delete all states from list and the images of the history folder.
     * Deleting stops at the first file that can't be deleted.
     */
    public final void clear() {
        currentIndex = 0;
        states.clear();

        File historyDirObj = new File(historyDir);
        if (historyDirObj.exists() && historyDirObj.isDirectory()) {
            String[] children = historyDirObj.list();
            if (children != null) {
                for (int i = 0; i < children.length && new File(historyDirObj, children[i]).delete(); i++) {
                }
            }
        }
    }

    /*
     * Compact state data for debugging
     * Outputs: State String
     */
    @Override
    public final String toString() {
        String out = "*** HISTORY ***" +
                "\nSize:" + states.size() +
                "\nNow:" + currentIndex;

        for (int i = 0; i < states.size(); i++) {
            OverlayState s = states.get(i);
            out += "\n" + i + "- Overlay " + s.mode + " final:" + s.visible;
        }

        return out;
    }

    /*
     * Add state to RAM (for undo/redo system) and image to internal storage
     * Inputs: Overlay settings
     */
    public final int pushState2(OverlayState current) {
        // Returns 0 when the state is stored. Returns -100 when the history directory has under
        // 50,000,000 bytes free. Returns -101 when no image could be saved, or when a non-mode-0
        // state arrives with no earlier state to borrow an image from.
        String stateName;

        /*
         * Generate state name.
         */
        if (current.mode == 0) {
            if (new File(historyDir).getUsableSpace() < 50000000L) {
                Log.w(TAG, "pushState() - not enough space");
                return -100;
            }

            stateName = System.currentTimeMillis() + ".png";

            /*
             * Save latest image to history folder
             */
            boolean saved = true;
            Bitmap bitmap = current.bitmap;
            if (bitmap != null) {
                File file = new File(historyDir + "/" + stateName);
                if (file.exists()) {
                    // An existing file with the same millisecond name is replaced.
                    file.delete();
                }
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument 0 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    stream.flush();
                } catch (Exception e) {
                    saved = false;
                }
            } else {
                saved = false;
            }
            if (!saved) {
                Log.w(TAG, "pushState() - image save failed");
                return -101;
            }
        } else {
            /*
             * Other modes reuse the image of the last state.
             */

            if (states.size() <= 0) {

                return -101;
            }

            stateName = states.get(states.size() - 1).label;
        }

        OverlayState tempState = new OverlayState(current);

        tempState.label = stateName;
        tempState.bitmap = null;

        // The state is appended after the last state, and currentIndex is left unchanged.
        states.add(tempState);
        return 0;
    }

    private static final String TAG = "a";
    public static HistoryManager instance;

    public String filesDir;
    public String historyDir;
    public ArrayList<OverlayState> states; // States list

    public int currentIndex;
}
