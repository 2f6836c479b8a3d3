/*
 * Views a rectangle of a plane with one byte per pixel and renders it as an opaque gray bitmap;
 * the plane array is kept by reference.
 */
package app.lottery;

import android.graphics.Bitmap;

public final class CroppedGrayImage {

	public final byte[] data;
	public final int dataWidth;
	public final int left;
	public final int top;
	public final int width;
	public final int height;
	
	public CroppedGrayImage(byte[] plane, int dataWidth, int dataHeight, int left, int top, int width, int height) {
		  // For example, left 10 plus width 100 against dataWidth 100 does not fit and throws.
		  if (left + width > dataWidth || top + height > dataHeight) {
		    throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
		  }
		  data = plane;
		  this.dataWidth = dataWidth;
		  this.left = left;
		  this.top = top;
		  this.width = width;
		  this.height = height;
		}
	
	public final Bitmap toBitmap() {
	    int area = width * height;
		int[] pixels = new int[area];
	    byte[] fullYuv = data;
	    int inputOffset = top * dataWidth + left;
	    for (int y = 0; y < height; y++) {
	      int outputOffset = y * width;
	      for (int x = 0; x < width; x++) {
	        // 65793 is 0x010101, which copies the unsigned byte into red, green and blue: byte
	        // 0x80 becomes 0xff808080.
	        pixels[outputOffset + x] = 0xff000000 + ( 65793 * (fullYuv[inputOffset + x] & 0xff));
	      }
	      inputOffset += dataWidth;
	    }
	    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	    return bitmap;
	}
}
