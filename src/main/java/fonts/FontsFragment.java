package fonts;

/**
 * The editor's fonts tab: the font picker.
 */
public final class FontsFragment extends FontPickerFragment {
}
