/*
 * Serializable value holder for one frame from the API. Magzine_Parser.getPIPThumbnailsFromAPI
 * sets its string ids and image names through the setters and writes the public cordinate string
 * directly.
 */
package com.camera.photoeditor.youcam.magzine_module.parser;

import java.io.Serializable;

	public class Magzine_Photo implements Serializable {

		private static final long serialVersionUID = 1L;

		private String imageid;
		private String categoryid;
		private String imagethumbnail;
		private String imageFull;
		private String maskImage;
		/**
		 * Public and without accessors, unlike the other fields; callers read and write it
		 * directly.
		 */
		public String cordinate;
		
		
		public String getImageId() {
			return imageid;
		}

		public void setImageId(String imageID) {
			this.imageid=imageID;
			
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
		
		public String getImage() {
			return imageFull;
		}

		public void setImage(String imageName) {
			this.imageFull = imageName;
		}
		
		public void setMaskImage(String mask) {
			this.maskImage =mask;
		}
		
		public String getMaskImage() {
			return maskImage;
		}
	}
