/*
 * Shows one image at a time from a list handed over by the caller, lets the user step backward and
 * forward through it, and lets them share the picture on screen. onCreate reads the start position
 * and list from the intent extras, then LoadData shows the image at curent_Id and sets the arrow
 * buttons. The arrow listeners move curent_Id by one within the list bounds and reload.
 */
package com.nd.shakespearImages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.image.SmartImageView;
import com.nd.oshosaying.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImageDisplayActivity extends Activity {

	SmartImageView ivImage;
	ImageView prev_quotes;
	ImageView next_quotes;
	ImageView share_quotes;
	/**
	 * Replaced by the caller's list in onCreate and stays empty when the intent carries no extras.
	 */
	private ArrayList<ImageResult> imageResults = new ArrayList<ImageResult>();

	int color;
	/**
	 * Index into imageResults of the image on screen; the arrow listeners change it before calling
	 * LoadData.
	 */
	int curent_Id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_display);
		prev_quotes = (ImageView) findViewById(R.id.imv_previous_image);
		next_quotes = (ImageView) findViewById(R.id.imv_next_image);
		share_quotes = (ImageView) findViewById(R.id.imv_share_image);
		color = Color.parseColor("#FFFFFF");
		prev_quotes.setColorFilter(color);
		next_quotes.setColorFilter(color);
		share_quotes.setColorFilter(color);
		next_quotes.setOnClickListener(buttonNext);
		prev_quotes.setOnClickListener(buttonPrevious);
		share_quotes.setOnClickListener(buttonShare);
		// Read the selected position and image list passed by the caller
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			curent_Id = extras.getInt("Position");
			imageResults = (ArrayList<ImageResult>) extras
					.getSerializable("ImageList");
		}
		LoadData(curent_Id);
	}

	/**
	 * Picks the image from curent_Id rather than from its argument. Both arrows are hidden first
	 * and each is shown only if a neighbour exists: with three images, index 0 shows only next and
	 * index 2 shows only previous.
	 */
	public void LoadData(int id) {
		next_quotes.setVisibility(View.GONE);
		prev_quotes.setVisibility(View.GONE);
		if (curent_Id < imageResults.size() - 1) {
			next_quotes.setVisibility(View.VISIBLE);
		}

		if (curent_Id > 0) {
			prev_quotes.setVisibility(View.VISIBLE);
		}
		// Fetch selected image
		ImageResult imageResult = imageResults.get(curent_Id);

		String url = imageResult.getFullUrl(); // remote image
		ivImage = (SmartImageView) findViewById(R.id.ivResult);
		ivImage.setImageUrl(url, R.drawable.loading);

	}

	View.OnClickListener buttonNext = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (curent_Id < imageResults.size() - 1) {
				curent_Id++;
				LoadData(curent_Id);
			}
		}
	};
	View.OnClickListener buttonPrevious = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (curent_Id > 0) {
				curent_Id--;
				LoadData(curent_Id);
			}
		}
	};
	View.OnClickListener buttonShare = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Takes the bitmap the view holds now rather than fetching the URL again.
			Bitmap mBitmap = ((BitmapDrawable) ivImage.getDrawable())
					.getBitmap();
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/Shakespeare";
			File folder = new File(path);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// The name is fixed, so each share overwrites the copy saved before.
			String fname = "Osho Quotes.jpg";
			File file = new File(folder, fname);
			// A write failure is logged and nothing is shared.
			try (FileOutputStream fOut = new FileOutputStream(file)) {
				// 100 is the highest JPEG quality.
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("image/*");
			// A file URI pointing at the saved copy is attached as the stream extra.
			Uri uri = Uri.fromFile(file);
			sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(sharingIntent, "Share using"));
		}
	};
}
