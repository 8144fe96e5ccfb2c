/*
 * Builds the frame list for the magazine picture-in-picture picker from two sources, and
 * separately fetches frames from a web API. getPIPThumbnails reads saved rows through
 * MAGDatabaseHelper and wraps each in a Sticker_Photo. It then appends six bundled frames
 * described by four parallel static arrays. getPIPThumbnailsFromAPI downloads one page of XML,
 * keeps the body only on a 200 status, and turns each Image element into a Magzine_Photo. The
 * request is a blocking HTTP call, so Android requires it to run off the main thread.
 */
package com.camera.photoeditor.youcam.magzine_module.parser;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.camera.photoeditor.youcam.R;
import com.camera.photoeditor.youcam.magzine_module.database.MAGDatabaseHelper;
import com.camera.photoeditor.youcam.utils.ServerResponse;
import com.camera.photoeditor.youcam.utils.XMLParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Magzine_Parser {

	// keys of the rows read from the database
	public static final String IMAGEID = "ImageId";
	/**
	 * This key must stay equal to MAGDatabaseHelper.MAG_THUMB_URL, and the keys beside it to their
	 * counterparts, or the map lookups in getPIPThumbnails return null.
	 */
	public static final String THUMB_URL = "thumburl";
	public static final String CORDINATE = "cordinate";
	
	/**
	 * frames_mask, frames, frames_thumbnails and Frams_Cordinates are parallel: index j of each
	 * describes the same bundled frame. All four must keep the same length and order, since
	 * getPIPThumbnails loops to frames.length.
	 */
	public static int[] frames_mask = { R.drawable.m4_mask, R.drawable.m11_mask, R.drawable.m13_mask,
			R.drawable.m14_mask, R.drawable.m18_mask, R.drawable.m20_mask,};
	public static int[] frames = { R.drawable.m4,R.drawable.m11, R.drawable.m13, R.drawable.m14,
			R.drawable.m18, R.drawable.m20};
	public static int[] frames_thumbnails = { R.drawable.m4_t,R.drawable.m11_t, R.drawable.m13_t, R.drawable.m14_t,
			R.drawable.m18_t, R.drawable.m20_t, };

	/**
	 * Each entry is four colon-separated numbers held as a string and copied unparsed into
	 * Sticker_Photo.cordinate.
	 */
	public static String[] Frams_Cordinates = { "219:352:637:880",
												"25:503:425:865",
												"81:484:530:791",
												"162:393:603:834",
												"30:95:441:719", 
												"190:376:429:956",
												};
	
	/**
	 * Where the frames web API lives; the request appends its file name and query.
	 */
	public static String API_URL = "http://magazine-api.example/pip/api/";

	/**
	 * Reassigned on every getPIPThumbnails call, so these hold only the most recent call's helper
	 * and rows.
	 */
	MAGDatabaseHelper dbhHelper;
	ArrayList<HashMap<String, String>> datafromDB;
	Context context;

	/**
	 * Saved rows come first, in the helper's descending KEY_ID order, with only their string
	 * fields and cordinate set. The six bundled frames follow, with only their int resource fields
	 * and cordinate set. Example: with two saved rows the list has eight items, and index 2 is the
	 * m4 frame.
	 */
	public ArrayList<Sticker_Photo> getPIPThumbnails(Activity activity) {

		Sticker_Photo photos;
		
		ArrayList<Sticker_Photo> dataList = new ArrayList<Sticker_Photo>();

		dbhHelper = new MAGDatabaseHelper(activity);
		datafromDB = dbhHelper.getPIPThumnails();

		if (datafromDB.size() > 0 || datafromDB != null) {

			for (int i = 0; i < datafromDB.size(); i++) {
				photos = new Sticker_Photo();
				photos.setImageId(datafromDB.get(i).get(IMAGEID));
				photos.setImageThumbnail(datafromDB.get(i).get(THUMB_URL));
				photos.cordinate = datafromDB.get(i).get(CORDINATE);
				dataList.add(photos);
			}
		}

		for (int j = 0; j < frames.length; j++) {
			photos = new Sticker_Photo();
			photos.ThumnailId = frames_thumbnails[j];
			photos.FullImage = frames[j];
			photos.maskImage = frames_mask[j];
			photos.cordinate = Frams_Cordinates[j];
			dataList.add(photos);

		}
		return dataList;
	}

	/**
	 * Requests one page of up to 15 items in category 2, inserting currentPage directly into the
	 * query. Network and parse errors are printed, and the method returns whatever it has
	 * collected so far, possibly an empty list but never null.
	 */
	public ArrayList<Magzine_Photo> getPIPThumbnailsFromAPI(int currentPage) {

		Magzine_Photo p;
		ArrayList<Magzine_Photo> photosAPI = new ArrayList<Magzine_Photo>();

		ServerResponse sr = new ServerResponse();
		HttpClient client = new DefaultHttpClient();

		Log.i("currentPage", currentPage + "");

		HttpGet httpGet = new HttpGet(
				API_URL + "xml_imagebycategoryid.aspx?cid=2&pnumber="+currentPage+"&imgperpage=15"
		);

		try {
			HttpResponse response = client.execute(httpGet);
			// sr is reset before the body is read, so a response with no entity leaves success
			// false and the response string null.
			sr.setSuccess(false);
			sr.setErrorMessage(null);
			sr.setResponseString(null);
			Log.d("serverapi", "" + response.getStatusLine().getStatusCode());
			HttpEntity responseEntity = response.getEntity();
			if (responseEntity != null) {
				String finalResult = EntityUtils.toString(responseEntity);
				Log.d("serverapi", "Response: " + finalResult);
				// Only a 200 status stores the body for parsing; any other status keeps the body
				// as the error message, which is never parsed.
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					sr.setSuccess(true);
					sr.setResponseString(finalResult);
				} else {
					sr.setErrorMessage(finalResult);
				}
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {

			// The response string is null when the request threw, had no entity or returned a
			// non-200 status, and in each case parsing is skipped.
			if (sr.getResponseString() != null) {

				XMLParser parser = new XMLParser();

				NodeList nl = parser.getDomElement(sr.getResponseString()).getElementsByTagName("Image");

				// looping through all <Image> nodes
				for (int j = 0; j < nl.getLength(); j++) {
					Element e = (Element) nl.item(j);

					p = new Magzine_Photo();

					// An Image element whose Message contains "Error" ends the loop, keeping the
					// items already added before it.
					if (parser.getValue(e, "Message").contains("Error")) {

						break;
					}

					p.setImageId(parser.getValue(e, "ImageId"));
					p.setCategoryId(parser.getValue(e, "CategoryId"));
					p.setImageThumbnail(parser.getValue(e, "Thumbnail"));
					p.setImage(parser.getValue(e, "ImageName"));
					p.setMaskImage(parser.getValue(e, "MaskImage"));
					p.cordinate = parser.getValue(e, "Coordinates");
					photosAPI.add(p);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return photosAPI;
	}
}
