/*
 * Writes three real PNG files whose widths, 10, 11 and 12 pixels, tell them apart, opens
 * ImageDisplayActivity on them at a given position, and waits for each image by polling the main
 * looper until the shown bitmap has the expected width, because SmartImageView decodes on a
 * background thread and posts the result back. The tests then check the arrows and the shared
 * file.
 */
package com.nd.shakespearImages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.nd.oshosaying.QuotesTest.visible;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.nd.oshosaying.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageDisplayActivityTest {

	/**
	 * Gives each test a fresh folder that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Opens the viewer on three images whose widths are 10, 11 and 12 pixels. */
	ImageDisplayActivity open(int position) throws Exception {
		ArrayList<ImageResult> images = new ArrayList<ImageResult>();
		for (int width = 10; width < 13; width++) {
			File file = folder.newFile(width + ".png");
			ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", file);
			// A file URI, so SmartImageView can read it through URL.openStream.
			images.add(new ImageResult(file.toURI().toString()));
		}
		Intent intent = new Intent().putExtra("ImageList", images).putExtra("Position", position);
		return Robolectric.buildActivity(ImageDisplayActivity.class, intent).setup().get();
	}

	static void shownOnceLoaded(ImageDisplayActivity activity, int width) throws Exception {
		ImageView image = activity.findViewById(R.id.ivResult);
		// Up to 500 rounds of idle then a 10 ms sleep, about five seconds, before failing.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Width picks out which image is shown; a load for an older URL is dropped by
			// SmartImageView, so only the latest request can match.
			if (((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the image " + width + " pixels wide never showed");
	}

	@Test
	public void loadsTheImageAndStepsThroughTheList() throws Exception {
		ImageDisplayActivity activity = open(1);
		shownOnceLoaded(activity, 11);
		assertTrue(visible(activity, R.id.imv_previous_image) && visible(activity, R.id.imv_next_image));

		activity.findViewById(R.id.imv_next_image).performClick();
		shownOnceLoaded(activity, 12);
		assertFalse(visible(activity, R.id.imv_next_image));

		// Two steps back from position 2 reach position 0, where the previous arrow must be
		// hidden.
		activity.findViewById(R.id.imv_previous_image).performClick();
		activity.findViewById(R.id.imv_previous_image).performClick();
		shownOnceLoaded(activity, 10);
		assertFalse(visible(activity, R.id.imv_previous_image));
		assertTrue(visible(activity, R.id.imv_next_image));
	}

	@Test
	public void shareWritesTheShownBitmapAndSendsIt() throws Exception {
		ImageDisplayActivity activity = open(0);
		shownOnceLoaded(activity, 10);
		activity.findViewById(R.id.imv_share_image).performClick();

		File file = new File(Environment.getExternalStorageDirectory(), "Shakespeare/Osho Quotes.jpg");
		// A non-empty file shows the shown bitmap was written there before sharing.
		assertTrue(file.length() > 0);
		// The started activity is a chooser wrapping the send intent in EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
