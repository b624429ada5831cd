package shop;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.r;

import com.obrara.animatext.stickers_maker.data.db.model.Pack;

import app.repository.PackRepository;

/**
 * State of the create-pack screen: nameMissing when save was pressed without a name, packCreated
 * once currentPack has been stored.
 */
public final class ShopViewModel extends f0_2 {
    public final PackRepository repository = PackRepository.getInstance();
    public final r<Boolean> nameMissing = new r<>(Boolean.FALSE);
    public final r<Boolean> packCreated = new r<>(Boolean.FALSE);
    public Pack currentPack;
}
