/*
 * Serializable picker entry that carries either a saved database row (string id and thumbnail URL)
 * or a bundled frame (drawable resource ids), plus the cordinate string both kinds share, as
 * filled by Magzine_Parser.getPIPThumbnails.
 */
package com.camera.photoeditor.youcam.magzine_module.parser;

import java.io.Serializable;

public class Sticker_Photo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imageid;
	private String categoryid;
	private String imagethumbnail;
	public int ThumnailId;
	public int FullImage;
	public int ImageId;
	public int maskImage;
	public String cordinate;

	public String getImageId() {
		return imageid;
	}

	public void setImageId(String imageID) {
		this.imageid = imageID;

	}

	public String getCategoryId() {
		return categoryid;
	}

	public void setCategoryId(String categoryId) {
		this.categoryid = categoryId;
	}

	public String getImageThumbnail() {
		return imagethumbnail;
	}

	public void setImageThumbnail(String imageName) {
		this.imagethumbnail = imageName;
	}

}
