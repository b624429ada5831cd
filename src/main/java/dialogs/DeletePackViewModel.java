/*
 * Holds the ID of the pack to delete and the three repository singletons that PackClickListener
 * uses to remove the pack's stickers, their configurations and the pack row.
 */
package dialogs;

import androidx.lifecycle.ViewModel;

import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

public final class DeletePackViewModel extends ViewModel {
    public int packId;
    public final StickerRepository stickerRepository = StickerRepository.getInstance();
    public final ConfigurationRepository cacheRepository = ConfigurationRepository.getInstance();
    public final PackRepository packRepository = PackRepository.getInstance();
}
