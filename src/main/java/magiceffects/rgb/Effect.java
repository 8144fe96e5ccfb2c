package magiceffects.rgb;

import android.graphics.Bitmap;

/**
 * Tone curves for one colour channel at a time.
 */
public class Effect {

	/**
	 * The curve that value sets, at in: 127 is the straight line; other values bend it like a sine
	 * that keeps 0 and 255 in place and moves the mid-tones most.
	 */
	public static int curve(int in, int value) {
		int out = (int) Math.round(in + (value - 127) * Math.sin(Math.PI * in / 255));
		return Math.max(0, Math.min(255, out));
	}

	/**
	 * Writes channel (1 red, 2 green, 3 blue) of original, passed through the curve, into the same
	 * channel of current; current's other channels and alpha stay as they are.
	 */
	public static Bitmap getChangedBitmap(Bitmap original, Bitmap current, int value, int channel) {
		int shift = 8 * (3 - channel);
		int[] lut = new int[256];
		for (int i = 0; i < 256; i++) {
			lut[i] = curve(i, value) << shift;
		}
		int width = current.getWidth(), height = current.getHeight();
		int[] from = new int[width * height];
		int[] to = new int[width * height];
		original.getPixels(from, 0, width, 0, 0, width, height);
		current.getPixels(to, 0, width, 0, 0, width, height);
		for (int i = 0; i < to.length; i++) {
			to[i] = to[i] & ~(0xFF << shift) | lut[from[i] >> shift & 0xFF];
		}
		current.setPixels(to, 0, width, 0, 0, width, height);
		return current;
	}
}
