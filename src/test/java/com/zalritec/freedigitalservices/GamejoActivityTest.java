package com.zalritec.freedigitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import catalogue.CatalogueServer;

@RunWith(RobolectricTestRunner.class)
public class GamejoActivityTest {
    private static final String DEFAULT_URL = GamejoActivity.catalogueUrl;
    private HttpServer server;

    @After
    public void stop() {
        GamejoActivity.catalogueUrl = DEFAULT_URL;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void showsTheCatalogueThreeGamesARowAndATapOpensTheGame() throws Exception {
        server = CatalogueServer.start(0);
        Activity games = open("/v3/games");
        RecyclerView rows = games.findViewById(R.id.mRecyclerView);
        // With seven games, integer division gives 7 / 3 = 2 full rows, and the leftover game gets
        // no row.
        assertEquals(7 / 3, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Measuring and laying out by hand at 480 by 800 px makes the RecyclerView create child
        // views, which getChildAt needs.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        View row = rows.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.txt_name_2)).getText().toString();
        // contains on the joined string also accepts fragments such as an empty text, so isEmpty
        // is checked as well.
        assertTrue(name, "Ludo Chess Sudoku Carrom Snake Puzzle Racing".contains(name) && !name.isEmpty());
        row.findViewById(R.id.linear_2).performClick();
        // The tab URL is the server's /play/ path plus the lower-cased name, so Ludo gives
        // /play/ludo.
        Host.assertTab("http://127.0.0.1:" + server.getAddress().getPort() + "/play/" + name.toLowerCase());
    }

    @Test
    public void aFailedLoadLeavesTheProgressBarAndNoRows() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends headers with no body, so the catalogue load fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        Activity games = open("/v3/games");
        assertEquals(View.VISIBLE, games.findViewById(R.id.mProgressBar).getVisibility());
        assertNull(((RecyclerView) games.findViewById(R.id.mRecyclerView)).getAdapter());
    }

    @Test
    public void fewerThanThreeGamesGiveNoRows() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"games\":[{\"url\":\"a\",\"name\":{\"en\":\"A\"},\"assets\":{\"thumb\":\"\"}},"
                    + "{\"url\":\"b\",\"name\":{\"en\":\"B\"},\"assets\":{\"thumb\":\"\"}}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Activity games = open("/v3/games");
        // Two games give 2 / 3 = 0 rows, yet unlike a failed load the adapter is set and the
        // progress bar hidden.
        assertEquals(0, ((RecyclerView) games.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, games.findViewById(R.id.mProgressBar).getVisibility());
    }

    /** Opens the games screen from the main screen against this test's server and waits for the load. */
    private Activity open(String path) throws Exception {
        GamejoActivity.catalogueUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        Host host = Host.main();
        Activity games = host.open(R.id.linear72);
        RecyclerView rows = games.findViewById(R.id.mRecyclerView);
        // Polls up to 40 times at 50 ms, about two seconds, because the HTTP load finishes in real
        // time; each idle lets posted results reach the views. On timeout the screen is returned
        // anyway, which is how the failure test sees a null adapter.
        for (int wait = 0; wait < 40 && rows.getAdapter() == null; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return games;
    }
}
