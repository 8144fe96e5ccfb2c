package com.camera.photoeditor.youcam.utils;

/**
 * The outcome of one request: whether it succeeded, its body when it did, the body as the error
 * message when it did not.
 */
public class ServerResponse {

	private boolean success;
	private String errorMessage;
	private String responseString;

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setResponseString(String responseString) {
		this.responseString = responseString;
	}

	public String getResponseString() {
		return responseString;
	}
}
