package drarevio;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.PackRepository;

/**
 * Both flags start as FALSE, so observers see false before any work or error.
 */
public final class DrareVioViewModel extends ViewModel {
    public final PackRepository repository = PackRepository.getInstance();

    public MutableLiveData<Boolean> busyState = new MutableLiveData<>(Boolean.FALSE);
    public MutableLiveData<Boolean> errorState = new MutableLiveData<>(Boolean.FALSE);
}
