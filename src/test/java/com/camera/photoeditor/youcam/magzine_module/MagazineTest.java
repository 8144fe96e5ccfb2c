/*
 * Tests the magazine module. It checks MAGDatabaseHelper's row count and coordinate lookup, and
 * Magzine_Parser's frame list of table rows followed by bundled frames. It also runs the web API
 * reader against a local stub server, including a bad status and a closed port.
 */
package com.camera.photoeditor.youcam.magzine_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.camera.photoeditor.youcam.R;
import com.camera.photoeditor.youcam.magzine_module.database.MAGDatabaseHelper;
import com.camera.photoeditor.youcam.magzine_module.parser.Magzine_Parser;
import com.camera.photoeditor.youcam.magzine_module.parser.Magzine_Photo;
import com.camera.photoeditor.youcam.magzine_module.parser.Sticker_Photo;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import magazineapi.MagazineApiStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagazineTest {

	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void tableKeepsRowsAndCoordinatesById() {
		MAGDatabaseHelper db = new MAGDatabaseHelper(activity);
		assertEquals(0, db.getFavCount());
		db.addItemOnMAGTable("7", "http://frames/7.png", "1:2:3:4");
		db.addItemOnMAGTable("8", "http://frames/8.png", "5:6:7:8");

		assertEquals(2, db.getFavCount());
		// Lookup uses the row ids 1 and 2, given in insertion order, not the ids 7 and 8 that were
		// passed in. An unknown id returns an empty string.
		assertEquals("1:2:3:4", db.getCordinateByID("1"));
		assertEquals("5:6:7:8", db.getCordinateByID("2"));
		assertEquals("", db.getCordinateByID("3"));
	}

	@Test
	public void framesListTheTableNewestFirstThenTheSixBundled() {
		MAGDatabaseHelper db = new MAGDatabaseHelper(activity);
		db.addItemOnMAGTable("7", "http://frames/7.png", "1:2:3:4");
		db.addItemOnMAGTable("8", "http://frames/8.png", "5:6:7:8");

		List<Sticker_Photo> frames = new Magzine_Parser().getPIPThumbnails(activity);

		// The list holds the two table rows, newest first, followed by the six bundled frames from
		// m4 to m20.
		assertEquals(8, frames.size());
		assertEquals("8", frames.get(0).getImageId());
		assertEquals("http://frames/8.png", frames.get(0).getImageThumbnail());
		assertEquals("5:6:7:8", frames.get(0).cordinate);
		assertEquals("7", frames.get(1).getImageId());
		Sticker_Photo first = frames.get(2), last = frames.get(7);
		assertEquals(R.drawable.m4, first.FullImage);
		assertEquals(R.drawable.m4_t, first.ThumnailId);
		assertEquals(R.drawable.m4_mask, first.maskImage);
		assertEquals("219:352:637:880", first.cordinate);
		assertEquals(R.drawable.m20, last.FullImage);
		assertEquals("190:376:429:956", last.cordinate);
	}

	@Test
	public void webApiPagesUntilItsErrorNode() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back to build the address.
		HttpServer server = MagazineApiStub.start(0);
		String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/pip/api/";
		try {
			// API_URL is static, so setting it here points every later parser at the stub.
			Magzine_Parser.API_URL = address;
			List<Magzine_Photo> first = new Magzine_Parser().getPIPThumbnailsFromAPI(1);
			assertEquals(15, first.size());
			Magzine_Photo frame = first.get(0);
			assertEquals("101", frame.getImageId());
			assertEquals("2", frame.getCategoryId());
			assertEquals("t101.png", frame.getImageThumbnail());
			assertEquals("f101.png", frame.getImage());
			assertEquals("m101.png", frame.getMaskImage());
			assertEquals("131:166:431:516", frame.cordinate);
			assertEquals("116", first.get(14).getImageId());

			assertEquals(2, new Magzine_Parser().getPIPThumbnailsFromAPI(2).size());
			// Page 1 gives 15 frames and page 2 gives 2. Page 3 gives an empty list, and that is
			// where paging stops.
			assertTrue(new Magzine_Parser().getPIPThumbnailsFromAPI(3).isEmpty());

			// A status other than 200.
			Magzine_Parser.API_URL = address + "missing/";
			assertTrue(new Magzine_Parser().getPIPThumbnailsFromAPI(1).isEmpty());
		} finally {
			// The server is stopped in finally so that a failed assertion does not leave it
			// holding the port.
			server.stop(0);
		}
		// Nothing listening.
		Magzine_Parser.API_URL = address;
		// The stopped server's address now refuses connections. The reader still returns an empty
		// list rather than throwing.
		assertTrue(new Magzine_Parser().getPIPThumbnailsFromAPI(1).isEmpty());
	}
}
