package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Pair;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.PackExport;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.download.PackDownloadTask;
import app.download.PackDownloader;
import app.listener.ResultListener;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

/** A default pack downloaded from a local server (the main URL failing, the mirror serving it) and imported. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private HttpServer server;
    private final AtomicInteger mainHits = new AtomicInteger();
    private final AtomicInteger mirrorHits = new AtomicInteger();
    private final AtomicReference<String> outcome = new AtomicReference<>();

    @Before
    public void serve() throws Exception {
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        byte[] zip = packZip();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/main/", exchange -> {
            mainHits.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/mirror/", exchange -> {
            mirrorHits.incrementAndGet();
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void mainUrlFailingFallsBackToMirrorAndImportsThePack() throws Exception {
        download("/main/en/export_pack_1.zip", "/mirror/en/export_pack_1.zip");

        assertEquals("success", outcome.get());
        assertEquals(1, mainHits.get());
        assertTrue(mirrorHits.get() >= 1);
        Pack pack = AppDatabase.database.packDao().getById(1);
        assertEquals("Hello pack", pack.name);
        assertEquals(1, pack.tid);
        Sticker sticker = AppDatabase.database.stickerDao().getById(1);
        assertEquals("pack1_1.webp", sticker.resultFileSource);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        assertEquals("webp bytes", new String(Files.readAllBytes(new File(files, "pack1_1.webp").toPath())));
        assertEquals("png bytes", new String(Files.readAllBytes(new File(files, "pack1_1.png").toPath())));
        assertTrue(App.adIdsA.get().contains(1));
    }

    @Test
    public void bothUrlsFailingReportsFailureAndImportsNothing() throws Exception {
        download("/main/en/export_pack_1.zip", "/main/mirror/export_pack_1.zip");

        assertEquals("failure", outcome.get());
        assertEquals(2, mainHits.get());
        assertTrue(AppDatabase.getInstance().packDao().getAll().isEmpty());
    }

    /** What DefaultStickersFragment.downloadPack does for one pack, with the local server's URLs. */
    private void download(String mainPath, String mirrorPath) throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        PackDownloader downloader = new PackDownloader();
        downloader.activity = Robolectric.buildActivity(Activity.class).setup().get();
        downloader.urls = new Pair<>(base + mainPath, base + mirrorPath);
        downloader.downloadThread = new Thread(new PackDownloadTask(downloader, new ResultListener() {
            @Override
            public void onSuccess(Object obj) {
                outcome.set("success");
            }

            @Override
            public void onFailure() {
                outcome.set("failure");
            }
        }));
        downloader.downloadThread.start();
        for (int i = 0; i < 40 && outcome.get() == null; i++) AppLauncher.idle();
    }

    /** A pack as the server holds it: an export zip of one sticker. */
    private static byte[] packZip() throws Exception {
        Pack pack = new Pack(7, "Hello pack", "Server", 1);
        pack.tid = 70;
        Sticker sticker = new Sticker(70, "pack7_70.webp", 1, 7, 70);
        Configuration configuration = new Configuration(70, new TextConfig(), null,
                new ColorConfig("#FFFFFF", "#000000", "#000000", 1), null);
        String json = new Gson().toJson(new PackExport(pack, List.of(sticker), List.of(configuration)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String[] entry : new String[][]{{"export_pack_7.txt", json}, {"pack7_70.webp", "webp bytes"}, {"pack7_70.png", "png bytes"}}) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
