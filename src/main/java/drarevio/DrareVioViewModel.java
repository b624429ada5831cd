package drarevio;

import androidx.lifecycle.r;
import androidx.lifecycle.ViewModel;

import app.repository.PackRepository;

/**
 * Both flags start as FALSE, so observers see false before any work or error.
 */
public final class DrareVioViewModel extends ViewModel {
    public final PackRepository repository = PackRepository.getInstance();

    public r<Boolean> busyState = new r<>(Boolean.FALSE);
    public r<Boolean> errorState = new r<>(Boolean.FALSE);
    /** Set when save was pressed without a name. */
    public final r<Boolean> nameError = busyState;
    /** Set once the pack is saved and the screen should close. */
    public final r<Boolean> exitEvent = errorState;
}
