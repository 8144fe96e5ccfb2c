/*
 * A fragment that edits an image through red, green and blue curve views and saves the result.
 * onCreateView stores the full bitmap in TransferUtilPhoto as an original plus a separate mutable
 * working copy, then wires the curves, channel buttons, reset, a hold-to-compare button and an
 * effect list. RGBToolEffect switches the visible curve and records the selected channel and the
 * curve point arrays in ChangeRGBEffect, whose onTouchCanvas re-renders for that channel. Apply
 * captures what the image view shows, writes it as a PNG on a background task and resets the
 * curves if a channel was chosen. Picking from the effect list replaces this fragment with another
 * tool.
 */
package com.camera.photoeditor.youcam.magicEffectsNew.RGB;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.media.MediaScannerConnection;
import android.media.effect.Effect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.camera.photoeditor.youcam.R;
import com.camera.photoeditor.youcam.collage.FinalSaveActivity;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.EffectAdapter;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.Firework;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.HorizontalListView;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.MirrorFragment;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.PerspectiveFragment;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.PixellateDraw;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.SparkleDrawing;
import com.camera.photoeditor.youcam.magicEffectsNew.utils.UserObject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi") public class ColorTone extends Fragment implements OnClickListener,
		OnItemClickListener {

	SinWave sinwavered, sinwavegreen, sinwaveblue;
	RelativeLayout magicLayout;

	LinearLayout rgbTool;
	public static RelativeLayout EffectListLayout;
	RelativeLayout resetRGB1;
	RelativeLayout backLayout;
	RelativeLayout applyLayout;
	RadioButton redButton, greenButton, blueButton;
	public static HorizontalListView effectlist;
	View view;
	ImageView rgbAorB;
	/**
	 * Set by any channel button; apply then runs resetCurves and clears it.
	 */
	public static boolean isclkd = false;
	Bitmap mainImage, capturedScreen;
	Effect effect;
	/**
	 * Static so ChangeRGBEffect.onTouchCanvas can show the re-rendered bitmap here.
	 */
	public static ImageView imageViewRGB;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.magic_frag_rgb, container, false);
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		applyLayout = view.findViewById(R.id.applyLayout);
		backLayout = view.findViewById(R.id.backLayout);
		imageViewRGB = view.findViewById(R.id.imageViewRGB);

		TransferUtilPhoto.originalBmpRGB = UserObject.getFullBitmap();
		imageViewRGB.setImageBitmap(TransferUtilPhoto.originalBmpRGB);
		// currentBmpRGB is copied from the returned bitmap before originalBmpRGB is replaced by
		// its own copy, so the two fields end up as separate mutable bitmaps that share no pixels
		// with each other.
		TransferUtilPhoto.currentBmpRGB = TransferUtilPhoto.originalBmpRGB.copy(Config.ARGB_8888,true);
		TransferUtilPhoto.originalBmpRGB = TransferUtilPhoto.originalBmpRGB.copy(Config.ARGB_8888,true);
		TransferUtilPhoto.currentBmpRGB = TransferUtilPhoto.currentBmpRGB.copy(Config.ARGB_8888,true);

		sinwavered = view.findViewById(R.id.drawcurve_red);
		sinwavegreen = view.findViewById(R.id.drawcurve_green);
		sinwaveblue = view.findViewById(R.id.drawcurve_blue);
		// Red is the starting channel, matching the red curve being the one reset unconditionally
		// in resetCurves.
		ChangeRGBEffect.channel = 1;

		redButton = view.findViewById(R.id.red_button);
		// Each view gets its own RGBToolEffect, but as an inner class every instance works on this
		// fragment's fields and the static ChangeRGBEffect state.
		redButton.setOnClickListener(new RGBToolEffect());

		greenButton = view.findViewById(R.id.green_button);
		greenButton.setOnClickListener(new RGBToolEffect());

		blueButton = view.findViewById(R.id.blue_button);
		blueButton.setOnClickListener(new RGBToolEffect());

		resetRGB1 = view.findViewById(R.id.resetRGB1);
		resetRGB1.setOnClickListener(new RGBToolEffect());

		rgbAorB = view.findViewById(R.id.rgbAorB);
		// A touch listener rather than a click listener, so the original can be shown for as long
		// as the button is held.
		rgbAorB.setOnTouchListener(new RGBToolEffect());

		magicLayout = view.findViewById(R.id.magiclayout);
		EffectListLayout = view.findViewById(R.id.EffectlistLayout);
		effectlist = view.findViewById(R.id.listviewEffect);
		effectlist.setAdapter(new EffectAdapter(view.getContext()));
		effectlist.setOnItemClickListener(this);

		backLayout.setOnClickListener(this);
		magicLayout.setOnClickListener(this);
		applyLayout.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backLayout:
			getActivity().onBackPressed();
			break;
		case R.id.applyLayout:
			EffectListLayout.setVisibility(View.GONE);
			// The working bitmap is copied so the view holds pixels that later curve changes won't
			// alter.
			mainImage = TransferUtilPhoto.currentBmpRGB.copy(Config.ARGB_8888, true);
			imageViewRGB.setImageBitmap(mainImage);

			// Destroying the old cache makes getDrawingCache rebuild from the bitmap just set; the
			// cached bitmap is copied before caching is switched off.
			imageViewRGB.destroyDrawingCache();
			imageViewRGB.setDrawingCacheEnabled(true);
			imageViewRGB.setDrawingCacheQuality(ImageView.DRAWING_CACHE_QUALITY_HIGH);
			capturedScreen = imageViewRGB.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
			imageViewRGB.setDrawingCacheEnabled(false);

			// The task keeps its own copy of the bitmap, so the curve reset that follows on the
			// main thread does not change what gets written.
			new ColorTone.SaveImageFinal(capturedScreen, true).execute();
			// Curves are reset only if a channel button was pressed since the last apply.
			if (isclkd == true) {
				new RGBToolEffect().resetCurves();
				isclkd = false;
			}
			break;
		case R.id.magiclayout:
			EffectListLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Writes the bitmap as a PNG into a Temp folder under external storage, then opens
	 * FinalSaveActivity with the path, or says so if the picture was not written.
	 */
	class SaveImageFinal extends AsyncTask<Void, Void, Void> {
		private ProgressDialog dialog;
		boolean isSaved = false, isShare = false;
		Bitmap bmp = null;
		String fileName = null;

		public SaveImageFinal(Bitmap finalBitmap, boolean share) {
			// Built in the constructor, so the blocking dialog is already up before execute;
			// onPostExecute dismisses it whether or not the save worked.
			dialog = ProgressDialog.show(getActivity(), "Please Wait", "Saving your picture", true);
			isShare = share;
			bmp = finalBitmap.copy(Config.ARGB_8888, true);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Saves go to app_name/Temp under external storage, creating the folder on first use.
			File folder = new File(Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.app_name) + "/Temp");
			
			if (!folder.exists())
				folder.mkdirs();
			
			try {
				// The file name is the current local time down to the second, joined with
				// underscores.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
			    Date resultdate = new Date();
			    
			    fileName = folder.getAbsolutePath() + "/" + sdf.format(resultdate) + ".png";
			} catch (Exception e) {
			}

			FileOutputStream out = null;

			try {
				out = new FileOutputStream(fileName);
				// isSaved stays false if the stream cannot be opened or compress fails, and
				// onPostExecute then only shows a toast.
				isSaved = bmp.compress(CompressFormat.PNG, 100, out);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// If the stream never opened, out is null and the resulting exception is
					// absorbed by the Throwable catch.
					out.close();
				} catch (Throwable ignore) {
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if (!isSaved) {
				Toast.makeText(getActivity(), "Your picture could not be saved", Toast.LENGTH_SHORT).show();
				return;
			}
			// The new file is sent to the media scanner, and FinalSaveActivity receives its
			// absolute path under FILE_NAME.
			updateMedia(fileName);
			Intent i = new Intent(getActivity(), FinalSaveActivity.class);
			i.putExtra("FILE_NAME", fileName);
			startActivity(i);
		}

	}

	/**
	 * Handles the channel buttons, per-channel reset and the compare button.
	 */
	public class RGBToolEffect implements OnClickListener, OnTouchListener {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.resetRGB1:
				// Reset affects only the curve of the selected channel, then re-renders that
				// channel with 127.
				switch (ChangeRGBEffect.channel) {
				case 1:
					sinwavered.callReset();
					break;
				case 2:
					sinwavegreen.callReset();
					break;
				case 3:
					sinwaveblue.callReset();
					break;
				default:
					isclkd = false;
					break;
				}
				ChangeRGBEffect.onTouchCanvas(127);
				break;
			case R.id.red_button:
				isclkd = true;
				sinwavered.setVisibility(View.VISIBLE);
				sinwavegreen.setVisibility(View.GONE);
				sinwaveblue.setVisibility(View.GONE);
				// Points the view back at the working bitmap. The hidden curves' XY arrays are
				// stored by reference, so ChangeRGBEffect sees their later edits.
				imageViewRGB.setImageBitmap(TransferUtilPhoto.currentBmpRGB);
				ChangeRGBEffect.GreenXY = sinwavegreen.XY;
				ChangeRGBEffect.BlueXY = sinwaveblue.XY;
				ChangeRGBEffect.checkValue = 100;
				ChangeRGBEffect.channel = 1;
				sinwavered.invalidate();
				break;
			case R.id.green_button:
				isclkd = true;
				sinwavered.setVisibility(View.GONE);
				sinwavegreen.setVisibility(View.VISIBLE);
				sinwaveblue.setVisibility(View.GONE);
				imageViewRGB.setImageBitmap(TransferUtilPhoto.currentBmpRGB);
				ChangeRGBEffect.RedXY = sinwavered.XY;
				ChangeRGBEffect.BlueXY = sinwaveblue.XY;
				ChangeRGBEffect.checkValue = 100;
				ChangeRGBEffect.channel = 2;
				// Nothing in these files sets this back to false, so once green has been visited,
				// resetCurves resets it on every later apply.
				ChangeRGBEffect.clickedGreen = true;
				sinwavegreen.invalidate();
				break;
			case R.id.blue_button:
				isclkd = true;
				sinwavered.setVisibility(View.GONE);
				sinwavegreen.setVisibility(View.GONE);
				sinwaveblue.setVisibility(View.VISIBLE);
				imageViewRGB.setImageBitmap(TransferUtilPhoto.currentBmpRGB);
				ChangeRGBEffect.RedXY = sinwavered.XY;
				ChangeRGBEffect.GreenXY = sinwavegreen.XY;
				ChangeRGBEffect.checkValue = 100;
				ChangeRGBEffect.channel = 3;
				ChangeRGBEffect.clickedBlue = true;
				sinwaveblue.invalidate();
				break;
			default:
				isclkd = false;
				break;
			}
		}

		/**
		 * Resets green and blue and re-renders once for whichever channel is current, then shows
		 * the red curve; the three assignments leave channel at 3, not 1.
		 */
		public void rgbCallFn2bck() {
			sinwavegreen.callReset();
			sinwaveblue.callReset();
			ChangeRGBEffect.onTouchCanvas(127);
			redButton.setChecked(true);
			sinwavered.setVisibility(View.VISIBLE);
			sinwavegreen.setVisibility(View.GONE);
			sinwaveblue.setVisibility(View.GONE);
			ChangeRGBEffect.RedXY = sinwavered.XY;
			ChangeRGBEffect.GreenXY = sinwavegreen.XY;
			ChangeRGBEffect.BlueXY = sinwaveblue.XY;
			ChangeRGBEffect.checkValue = 100;
			ChangeRGBEffect.channel = 1;
			ChangeRGBEffect.channel = 2;
			ChangeRGBEffect.channel = 3;
			sinwavered.invalidate();
		}

		/**
		 * Resets red plus every channel visited so far, re-rendering that channel after each reset,
		 * and then returns the UI to the red curve.
		 */
		public void resetCurves() {
			// Channel is set before each onTouchCanvas so every reset curve is re-rendered for its
			// own channel; unvisited channels are skipped.
			sinwavered.callReset();
			ChangeRGBEffect.channel = 1;
			ChangeRGBEffect.onTouchCanvas(127);
			if (ChangeRGBEffect.clickedGreen) {
				sinwavegreen.callReset();
				ChangeRGBEffect.channel = 2;
				ChangeRGBEffect.onTouchCanvas(127);
			}
			if (ChangeRGBEffect.clickedBlue) {
				sinwaveblue.callReset();
				ChangeRGBEffect.channel = 3;
				ChangeRGBEffect.onTouchCanvas(127);
			}
			// Checks the red button in code so the selection matches the red curve shown below.
			redButton.setChecked(true);
			sinwavered.setVisibility(View.VISIBLE);
			sinwavegreen.setVisibility(View.GONE);
			sinwaveblue.setVisibility(View.GONE);
			// The XY references are taken again after the resets so ChangeRGBEffect holds the
			// current arrays.
			ChangeRGBEffect.RedXY = sinwavered.XY;
			ChangeRGBEffect.GreenXY = sinwavegreen.XY;
			ChangeRGBEffect.BlueXY = sinwaveblue.XY;
			ChangeRGBEffect.checkValue = 100;
			// The UI returns to red, so later edits and resets apply to channel 1.
			ChangeRGBEffect.channel = 1;
			sinwavered.invalidate();
		}

		@SuppressLint("ClickableViewAccessibility") @Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only DOWN and UP are consumed; other actions return false.
			boolean returnValue = false;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The original is shown while pressed and the working bitmap on release, giving a
				// before/after view without changing either bitmap.
				imageViewRGB.setImageBitmap(TransferUtilPhoto.originalBmpRGB);
				rgbAorB.setImageResource(R.drawable.aorbhover);
				returnValue = true;
				break;
			case MotionEvent.ACTION_UP:
				imageViewRGB.setImageBitmap(TransferUtilPhoto.currentBmpRGB);
				rgbAorB.setImageResource(R.drawable.aorb);
				returnValue = true;
				break;
			}
			return returnValue;
		}
	}
	
	private void updateMedia(String filepath) {
		// Passes no MIME type and no completion callback.
		MediaScannerConnection.scanFile(getActivity(), new String[] { filepath }, null, null);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
		// Acts only when the adapter is an EffectAdapter, comparing against the class of a newly
		// built adapter.
		if (adapterView.getAdapter().getClass() == new EffectAdapter(this.view.getContext()).getClass()) {
			// Positions 0 to 5 open a tool, 6 and 7 reach the default case, and 8 or higher does
			// nothing.
			if (which < 8) {
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				switch (which) {
				case 0:
					// Position 0 loads a fresh ColorTone, which reloads the bitmaps and sets
					// channel to 1, though clickedGreen and clickedBlue keep their values.
					ft.replace(R.id.fragFrames, new ColorTone(), "NewFragmentTag");
					ft.commit();
					break;
				case 1:
					ft.replace(R.id.fragFrames, new PixellateDraw(), "NewFragmentTag");
					ft.commit();
					break;
				case 2:
					ft.replace(R.id.fragFrames, new PerspectiveFragment(), "NewFragmentTag");
					ft.commit();
					break;
				case 3:
					ft.replace(R.id.fragFrames, new MirrorFragment(), "NewFragmentTag");
					ft.commit();
					break;
				case 4:
					ft.replace(R.id.fragFrames, new SparkleDrawing(), "NewFragmentTag");
					ft.commit();
					break;
				case 5:
					ft.replace(R.id.fragFrames, new Firework(), "NewFragmentTag");
					ft.commit();
					break;
				default:
					break;
				}
			}
		}
	}
}
