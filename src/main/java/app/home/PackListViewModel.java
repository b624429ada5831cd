/*
 * Builds the home screen's pack list. buildPackItems reads every pack, drops those whose pid
 * appears in App.adIdsB, and turns each remaining pack into a PackItem with a thumbnail and up to
 * four preview stickers. It inserts ad placeholder items between packs. The finished list is
 * handed to packItems, which HomeFragment observes.
 */
package app.home;

import androidx.lifecycle.r;
import androidx.lifecycle.ViewModel;

import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.PackItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackListViewModel extends ViewModel {
    public final PackRepository packRepository;
    public final StickerRepository stickerRepository;
    public final ConfigurationRepository configRepository;
    /**
     * Holds the built list. buildPackItems passes each new list to it, and HomeFragment observes
     * it.
     */
    public r<List<PackItem>> packItems;

    public PackListViewModel() {
        packRepository = PackRepository.getInstance();
        stickerRepository = StickerRepository.getInstance();
        configRepository = ConfigurationRepository.getInstance();
        packItems = new r<>();
    }

    public final void buildPackItems() {
        /*
         * Step 1: Get all packs
         */
        List<Pack> packs = packRepository.packDao.getAll();

        // A pack is kept only if its pid matches none of these ids. The inner loop checks every id
        // without stopping early.
        List<Integer> adIds = App.adIdsB.get();
        List<Pack> allExistingPack = new ArrayList<>();
        for (Pack p : packs) {
            boolean existing = false;
            for (Integer id : adIds) {
                if (p.pid == id.intValue()) {
                    existing = true;
                }
            }
            if (!existing) {
                allExistingPack.add(p);
            }

        }

        /*
         * Step 2: Make a items array for the sticker pack list
         */
        List<PackItem> packItems = new ArrayList<>();
        // i counts packs from 1 so the ad test below can use pack positions. With seven packs, ads
        // go after pack 2 and pack 6, because (6+2)%4 is 0 and 6 < 7. With six packs an ad goes
        // only after pack 2, and with two packs no ad is added.
        for (int i = 1; i <= allExistingPack.size(); i++) {
            Pack pack = allExistingPack.get(i - 1);
            List<Sticker> stickers = stickerRepository.getStickers(pack.pid);
            PackItem packItem;

            /*
             * Search for the preferred thumbnail sticker; aka 'icon'.
             * Reload the list to put the icon sticker first to be the pack thumbnail.
             */
            try {
                // pack.tid names the preferred thumbnail; when getSticker returns null, the first
                // sticker is used instead. For an empty pack, get(0) then throws, and that
                // failure, like a missing configuration, goes to the catch branch.
                Sticker thumbnail = stickerRepository.getSticker(pack.tid);
                if (thumbnail == null) {
                    thumbnail = stickers.get(0); // get first sticker
                }

                Configuration configuration = configRepository.getConfiguration(thumbnail.cid);
                ef.a_2.a.a("configuration: %s", configuration);
                thumbnail.backgroundColor = configuration.color.background.hex;

                /*
                 * Remove the thumbnail from the list of stickers to prevent repetition
                 */
                for (int index = 0; index < stickers.size(); index++) {
                    if (thumbnail.sid == stickers.get(index).sid) {
                        stickers.remove(index);
                    }
                }

                // After the removal, the thumbnail goes to the front, so it is both the pack cover
                // and the first preview.
                stickers.add(0, thumbnail);

                List<Sticker> packStickers = stickers;
                // subList is a view of the first four stickers, thumbnail included, while the
                // count passed below is the full size. A pack of nine stickers shows four previews
                // and a count of nine.
                if (stickers.size() > 4) {
                    packStickers = stickers.subList(0, 4);
                }

                packItem = new PackItem(
                        thumbnail,
                        pack.name,
                        pack.author,
                        stickers.size(),
                        pack.pid,
                        pack.version,
                        packStickers
                );

                Collections.<PackItem>addAll(packItems, packItem);
            } catch (Exception e) {
                // Any failure above still adds the pack, as a placeholder with a fixed grey
                // colour, an empty file source, a count of zero and no previews.
                Sticker thumbnail = new Sticker();
                thumbnail.backgroundColor = "#ABABBA";
                thumbnail.resultFileSource = "";
                List<Sticker> stickerList = new ArrayList<>();
                packItem = new PackItem(
                        thumbnail,
                        pack.name,
                        pack.author,
                        0,
                        pack.pid,
                        pack.version,
                        stickerList
                );

                Collections.<PackItem>addAll(packItems, packItem);
            }

            /*
             * Ads items follow the second pack and then every fourth pack, never the last one
             */
            if (i == 2 && allExistingPack.size() >= 3) {
                PackItem adsItem = new PackItem();
                adsItem.isAdsItem = true;
                packItems.add(adsItem);
            } else if (i > 2 && (i + 2) % 4 == 0 && i < allExistingPack.size()) {
                PackItem adsItem = new PackItem();
                adsItem.isAdsItem = true;
                packItems.add(adsItem);
            }
        }
        /*
         * Step 3: Update fragment UI
         */

        this.packItems.j(packItems);
    }
}
