package com.nd.shakespearImages;

import java.io.Serializable;

/**
 * One image of the list ImageDisplayActivity steps through.
 */
public class ImageResult implements Serializable {

	private String fullUrl;

	public ImageResult(String fullUrl) {
		this.fullUrl = fullUrl;
	}

	public String getFullUrl() {
		return fullUrl;
	}
}
