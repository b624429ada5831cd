/*
 * Builds a fixed catalog of twenty sticker-pack languages, picks the entry that matches the device
 * locale, and hands both the catalog and the pick to two observable holders for other code to
 * read. All the work happens in loadLanguages: it refills the shared languageItems list, derives a
 * language code from the current locale, scans the list for that code and falls back to the first
 * entry. The two r fields stay empty until loadLanguages has run at least once, so callers must
 * trigger it before expecting any values.
 */
package app.language;

import android.os.Build;
import android.util.Pair;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.r;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.data.model.PackLanguageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PackLanguageViewModel extends f0_2 {
    /**
     * Receives the whole catalog at the end of loadLanguages; it holds nothing before the first
     * call.
     */
    public r<List<PackLanguageItem>> languagePacks = new r<>();
    /**
     * Receives the single entry chosen for the current locale, which is English when nothing
     * matches.
     */
    public r<PackLanguageItem> selectedPack = new r<>();
    /**
     * Raw list shared between loading and selection, so elements come back as Object and must be
     * cast to PackLanguageItem wherever they are read.
     */
    public ArrayList languageItems = new ArrayList();

    /**
     * Each call rebuilds the catalog from scratch and recomputes the selection from the locale at
     * that moment, so calling it again after a locale change updates both holders.
     */
    public final void loadLanguages() {
        // Without this clear, every repeated call would append another twenty entries, and the
        // lookup below would still find the first copy while the published list grew with
        // duplicates.
        languageItems.clear();

        // Order matters: English comes first because the fallback takes index 0. Each entry
        // carries a display name, a code compared against the locale-derived code, and two pairs
        // of zip URL strings whose paths embed that same code.
        languageItems.addAll(Arrays.asList(
            new PackLanguageItem("English", "en", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/en/export_pack_1.zip", "https://packs-mirror.example/default_packages/en/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/en/export_pack_2.zip", "https://packs-mirror.example/default_packages/en/export_pack_2.zip")
            )),
            new PackLanguageItem("فارسی", "ar", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/ar/export_pack_1.zip", "https://packs-mirror.example/default_packages/ar/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/ar/export_pack_2.zip", "https://packs-mirror.example/default_packages/ar/export_pack_2.zip")
            )),
            new PackLanguageItem("Čeština", "cs", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/cs/export_pack_1.zip", "https://packs-mirror.example/default_packages/cs/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/cs/export_pack_2.zip", "https://packs-mirror.example/default_packages/cs/export_pack_2.zip")
            )),
            new PackLanguageItem("Deutsche", "de", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/de/export_pack_1.zip", "https://packs-mirror.example/default_packages/de/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/de/export_pack_2.zip", "https://packs-mirror.example/default_packages/de/export_pack_2.zip")
            )),
            new PackLanguageItem("Español", "es", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/es/export_pack_1.zip", "https://packs-mirror.example/default_packages/es/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/es/export_pack_2.zip", "https://packs-mirror.example/default_packages/es/export_pack_2.zip")
            )),
            new PackLanguageItem("Français", "fr", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/fr/export_pack_1.zip", "https://packs-mirror.example/default_packages/fr/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/fr/export_pack_2.zip", "https://packs-mirror.example/default_packages/fr/export_pack_2.zip")
            )),
            new PackLanguageItem("עִבְרִית", "he", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/he/export_pack_1.zip", "https://packs-mirror.example/default_packages/he/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/he/export_pack_2.zip", "https://packs-mirror.example/default_packages/he/export_pack_2.zip")
            )),
            new PackLanguageItem("हिन्दी", "hi", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/hi/export_pack_1.zip", "https://packs-mirror.example/default_packages/hi/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/hi/export_pack_2.zip", "https://packs-mirror.example/default_packages/hi/export_pack_2.zip")
            )),
            new PackLanguageItem("Italiano", "it", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/it/export_pack_1.zip", "https://packs-mirror.example/default_packages/it/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/it/export_pack_2.zip", "https://packs-mirror.example/default_packages/it/export_pack_2.zip")
            )),
            new PackLanguageItem("日本語", "ja", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/ja/export_pack_1.zip", "https://packs-mirror.example/default_packages/ja/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/ja/export_pack_2.zip", "https://packs-mirror.example/default_packages/ja/export_pack_2.zip")
            )),
            new PackLanguageItem("Norsk", "nb", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/nb/export_pack_1.zip", "https://packs-mirror.example/default_packages/nb/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/nb/export_pack_2.zip", "https://packs-mirror.example/default_packages/nb/export_pack_2.zip")
            )),
            new PackLanguageItem("Nederlands", "nl", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/nl/export_pack_1.zip", "https://packs-mirror.example/default_packages/nl/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/nl/export_pack_2.zip", "https://packs-mirror.example/default_packages/nl/export_pack_2.zip")
            )),
            new PackLanguageItem("Polski", "pl", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/pl/export_pack_1.zip", "https://packs-mirror.example/default_packages/pl/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/pl/export_pack_2.zip", "https://packs-mirror.example/default_packages/pl/export_pack_2.zip")
            )),
            new PackLanguageItem("Português", "pt", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/pt/export_pack_1.zip", "https://packs-mirror.example/default_packages/pt/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/pt/export_pack_2.zip", "https://packs-mirror.example/default_packages/pt/export_pack_2.zip")
            )),
            new PackLanguageItem("P\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a", "ru", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/ru/export_pack_1.zip", "https://packs-mirror.example/default_packages/ru/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/ru/export_pack_2.zip", "https://packs-mirror.example/default_packages/ru/export_pack_2.zip")
            )),
            new PackLanguageItem("Svenska", "sv", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/sv/export_pack_1.zip", "https://packs-mirror.example/default_packages/sv/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/sv/export_pack_2.zip", "https://packs-mirror.example/default_packages/sv/export_pack_2.zip")
            )),
            new PackLanguageItem("ภาษาไทย", "th", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/th/export_pack_1.zip", "https://packs-mirror.example/default_packages/th/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/th/export_pack_2.zip", "https://packs-mirror.example/default_packages/th/export_pack_2.zip")
            )),
            new PackLanguageItem("Türkçe", "tr", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/tr/export_pack_1.zip", "https://packs-mirror.example/default_packages/tr/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/tr/export_pack_2.zip", "https://packs-mirror.example/default_packages/tr/export_pack_2.zip")
            )),
            new PackLanguageItem("中文", "zh", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/zh/export_pack_1.zip", "https://packs-mirror.example/default_packages/zh/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/zh/export_pack_2.zip", "https://packs-mirror.example/default_packages/zh/export_pack_2.zip")
            )),
            new PackLanguageItem("言文", "zh-rTW", Arrays.asList(
                    new Pair<>("https://packs-main.example/default_packages/zh-rTW/export_pack_1.zip", "https://packs-mirror.example/default_packages/zh-rTW/export_pack_1.zip"),
                    new Pair<>("https://packs-main.example/default_packages/zh-rTW/export_pack_2.zip", "https://packs-mirror.example/default_packages/zh-rTW/export_pack_2.zip")
            ))
        ));

        // Traditional Chinese locales keep the "zh-rTW" code, all others use their two-letter prefix
        String language = "zh-rTW";

        // Locale is resolved from the application's resources rather than the JVM default, so it
        // follows the app's configuration.
        Locale locale;
        // Without an application instance there are no resources to read, so English is assumed
        // and the English entry is picked.
        if (App.instance != null) {
            // API 24 introduced a locale list; earlier releases expose only a single configuration
            // locale.
            if (Build.VERSION.SDK_INT >= 24) {
                // Index 0 of the locale list is the user's top preferred locale, which is the only
                // one considered here.
                locale = App.instance.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = App.instance.getResources().getConfiguration().locale;
            }
        } else {
            // Locale.ENGLISH gives the tag "en", which matches the first catalog entry directly.
            locale = Locale.ENGLISH;
        }

        // BCP 47 tags put the language first, for example "de-DE", "pt-BR" or "zh-Hant-TW", which
        // is what the prefix test and substring below rely on.
        String languageTag = locale.toLanguageTag();

        // Example: "zh-Hant-TW" starts with "zh-Hant", so language stays "zh-rTW" and matches the
        // last entry; "zh-Hans-CN" does not, so it becomes "zh" and matches the simplified entry.
        if (!languageTag.startsWith("zh-Hant")) {
            // Example: "de-DE" yields "de", the Deutsche entry, and "nb-NO" yields "nb", the Norsk
            // entry.
            language = languageTag.substring(0,2);
        }

        //selection, falling back to the first item when no language matches
        PackLanguageItem selected = null;
        // Linear scan in catalog order; the break keeps the first match, so if two entries ever
        // shared a code the earlier one would win.
        for (Object object : languageItems) {
            PackLanguageItem item = (PackLanguageItem) object;
            // Comparison is exact and case-sensitive, so the derived code must match the stored
            // code character for character; "zh-rTW" can only come from the unchanged default
            // above.
            if (language.equals(item.getLangCode())) {
                selected = item;
                break;
            }
        }
        // Example: a "ko-KR" locale yields "ko", which no entry has, so selected is still null
        // after the loop and this branch runs.
        if (selected == null) {
            // The list was filled just above with twenty entries, so index 0 always exists and is
            // the English entry.
            selected = (PackLanguageItem) languageItems.get(0);
        }
        // The selection is passed before the catalog, so anything reacting to both sees the choice
        // first.
        selectedPack.j(selected);
        // The same languageItems object is passed here, not a new list built in this method, so a
        // later loadLanguages call clears and refills that very object.
        languagePacks.j(languageItems);
    }
}
