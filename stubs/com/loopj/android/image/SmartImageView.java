// Stand-in for com.loopj.android.image.SmartImageView, which no registry serves: an ImageView
// that shows a placeholder, then the image read from a URL off the main thread, unless a later
// URL was set meanwhile.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SmartImageView extends ImageView {

	private String url;

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(final String url, Integer resource) {
		this.url = url;
		setImageResource(resource);
		new Thread(new Runnable() {
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						post(new Runnable() {
							public void run() {
								if (url.equals(SmartImageView.this.url)) {
									setImageBitmap(bitmap);
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
