package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.PackExport;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.home.HomeFragment;
import app.language.DefaultStickersFragment;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import prefs.Preferences;

/**
 * Download on the first start's language screen: the English packs' URLs on the placeholder hosts
 * are answered by a local server, the main host failing and the mirror serving (or failing too).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static final String PACK_1 = "/default_packages/en/export_pack_1.zip";
    private static final String PACK_2 = "/default_packages/en/export_pack_2.zip";

    /** Sends https://packs-main.example and packs-mirror.example to /main and /mirror of {@link #server}. */
    private static volatile HttpServer server;
    private static boolean hostsInstalled;

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Bulk for the first pack, whose size the screen shows in whole MB. */
    private final byte[] bigPng = new byte[2 * 1024 * 1024 + 1000];
    private ExecutorService handlers;
    private AppLauncher app;
    private volatile boolean mirrorUp;

    @Before
    public void serve() throws Exception {
        // Process-wide singletons still point at an earlier test's application.
        Field instance = Preferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        DefaultStickersFragment.instance = null;
        App.isDownloading = false;
        // Robolectric's native graphics set up their java.nio class references on first use; done
        // from Glide's decode threads (the home list's stickers) that can abort the JVM
        // ("JniConstants: Class not found: java/nio/..."), so it is done here on the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));

        // java.net.URL belongs to the whole JVM, not to Robolectric's sandbox: the factory can be
        // set once, and this class is loaded once (one sandbox, one test class per JVM). Any other
        // https host fails, so nothing leaves 127.0.0.1.
        if (!hostsInstalled) {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String prefix = url.getHost().equals("packs-main.example") ? "/main"
                            : url.getHost().equals("packs-mirror.example") ? "/mirror" : null;
                    if (prefix == null) throw new IOException("no network in tests: " + url);
                    return new URL("http", "127.0.0.1", server.getAddress().getPort(), prefix + url.getFile()).openConnection();
                }
            });
            hostsInstalled = true;
        }

        new Random(7).nextBytes(bigPng);
        byte[] pack1 = packZip("Hello pack", bigPng);
        byte[] pack2 = packZip("Second pack", "png bytes".getBytes());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The app opens some responses without reading them: each answer gets its own thread.
        handlers = Executors.newCachedThreadPool();
        server.setExecutor(handlers);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = !mirrorUp || !path.startsWith("/mirror/") ? null
                    : path.endsWith(PACK_1) ? pack1 : path.endsWith(PACK_2) ? pack2 : null;
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        handlers.shutdownNow();
    }

    @Test
    public void mainHostFailingMirrorServesThePacksWhichShowOnHome() throws Exception {
        mirrorUp = true;
        DefaultStickersFragment screen = startOnLanguageScreen();
        // The size lookup tries the first pack on the main host, then on the mirror, which answers.
        waitFor(() -> screen.binding.fileSizeTv.getText().length() > 0);
        assertEquals("(2 MB)", screen.binding.fileSizeTv.getText().toString());
        assertEquals(List.of("/main" + PACK_1, "/mirror" + PACK_1), requests);

        requests.clear();
        screen.binding.downloadBtn.performClick();
        waitFor(() -> !App.isDownloading);

        // Each pack: main fails, then the mirror is opened for the status and again for the bytes.
        assertEquals(List.of("/main" + PACK_1, "/mirror" + PACK_1, "/mirror" + PACK_1,
                "/main" + PACK_2, "/mirror" + PACK_2, "/mirror" + PACK_2), requests);
        assertEquals(context.getString(R.string.language_pack_successfully_installed), screen.binding.title.getText().toString());
        assertEquals(context.getString(R.string.go_to_home_page), screen.binding.skipBtn.getText().toString());
        Pack pack = AppDatabase.database.packDao().getById(1);
        assertEquals("Hello pack", pack.name);
        assertEquals(1, pack.tid);
        assertEquals("pack1_1.webp", AppDatabase.database.stickerDao().getById(1).resultFileSource);
        File files = context.getFilesDir();
        assertEquals("webp bytes", new String(Files.readAllBytes(new File(files, "pack1_1.webp").toPath())));
        assertArrayEquals(bigPng, Files.readAllBytes(new File(files, "pack1_1.png").toPath()));
        assertEquals("Second pack", AppDatabase.database.packDao().getById(2).name);

        screen.binding.skipBtn.performClick();
        AppLauncher.idle();
        HomeFragment home = (HomeFragment) current();
        assertEquals(View.VISIBLE, home.binding.packList.getVisibility());
        assertEquals(2, home.binding.packList.getAdapter().getItemCount());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Hello pack", "Second pack")));
    }

    @Test
    public void bothHostsFailingReportsEachPackAndImportsNothing() throws Exception {
        DefaultStickersFragment screen = startOnLanguageScreen();
        // The size lookup tries both hosts and shows no size.
        waitFor(() -> requests.size() == 2);
        AppLauncher.idle();
        assertEquals(List.of("/main" + PACK_1, "/mirror" + PACK_1), requests);
        assertEquals("", screen.binding.fileSizeTv.getText().toString());

        requests.clear();
        screen.binding.downloadBtn.performClick();
        waitFor(() -> !App.isDownloading);

        assertEquals(List.of("/main" + PACK_1, "/mirror" + PACK_1, "/main" + PACK_2, "/mirror" + PACK_2), requests);
        assertEquals(context.getString(R.string.failed_to_download_pack, 1) + "\n" + context.getString(R.string.failed_to_download_pack, 2),
                screen.binding.subtitle.getText().toString());
        assertEquals(context.getString(R.string.download_another_one), screen.binding.downloadTv.getText().toString());
        assertTrue(AppDatabase.getInstance().packDao().getAll().isEmpty());

        screen.binding.skipBtn.performClick();
        AppLauncher.idle();
        assertEquals(View.VISIBLE, ((HomeFragment) current()).binding.emptyView.getVisibility());
    }

    /** A first start from the launcher, which shows the language screen with English chosen. */
    private DefaultStickersFragment startOnLanguageScreen() throws Exception {
        app = new AppLauncher().start();
        DefaultStickersFragment screen = (DefaultStickersFragment) current();
        assertEquals("English", screen.binding.languageText.getText().toString());
        assertEquals(context.getString(R.string.download), screen.binding.downloadTv.getText().toString());
        return screen;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) AppLauncher.idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private Fragment current() {
        return ((MainActivity) app.resumed).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** A pack as the server holds it: an export zip of one sticker. */
    private static byte[] packZip(String name, byte[] png) throws Exception {
        Pack pack = new Pack(7, name, "Server", 1);
        pack.tid = 70;
        Sticker sticker = new Sticker(70, "pack7_70.webp", 1, 7, 70);
        Configuration configuration = new Configuration(70, new TextConfig(), null,
                new ColorConfig("#FFFFFF", "#000000", "#000000", 1), null);
        String json = new Gson().toJson(new PackExport(pack, List.of(sticker), List.of(configuration)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("export_pack_7.txt"));
            zip.write(json.getBytes());
            zip.putNextEntry(new ZipEntry("pack7_70.webp"));
            zip.write("webp bytes".getBytes());
            zip.putNextEntry(new ZipEntry("pack7_70.png"));
            zip.write(png);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
