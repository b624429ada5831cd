/*
 * Orders Configuration objects by ascending cid through one shared stateless INSTANCE, so exported
 * configurations line up with stickers sorted by sid.
 */
package app.pack;

import com.obrara.animatext.stickers_maker.data.db.model.Configuration;

import java.util.Comparator;

public final class ConfigurationIdComparator implements Comparator<Configuration> {
    public static final ConfigurationIdComparator INSTANCE = new ConfigurationIdComparator();

    @Override // java.util.Comparator
    public final int compare(Configuration lhs, Configuration rhs) {
        return lhs.cid - rhs.cid;
    }
}
