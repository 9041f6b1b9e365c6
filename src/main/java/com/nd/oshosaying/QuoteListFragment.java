/*
 * Lists every stored quote and opens Detail for the one tapped, with a banner ad at the bottom.
 * onCreateView inflates the layout, starts loading the banner, creates the database helper and
 * then calls LoadData. LoadData queries all quotes, binds them through CatagoryAdapter and sets
 * the click listener. The banner is destroyed in onDestroyView.
 */
package com.nd.oshosaying;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nd.services.Add_Config;
import com.nd.services.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;

public class QuoteListFragment extends Fragment {

	Animation animSequential, animSequential1;
	ListView listview;
	ImageView btn_menu, btn_close;

	LinearLayout layout;
	int page = 1;
	/**
	 * LoadData replaces this list with its query result. The click listener reads positions from
	 * it, so it must be the same list the adapter shows.
	 */
	ArrayList<Quotes> Catagory_list = new ArrayList<Quotes>();
	// database
	private DatabaseHelper databaseHelper = null;

	// google ad
	AdRequest adRequest;
	private AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.categery_list,
				container, false);

		layout = (LinearLayout) rootView.findViewById(R.id.bottom_add);
		// Create the adView.
		adView = new AdView(getActivity());
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Add_Config.AD_UNIT_ID);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				layout.setVisibility(View.VISIBLE);
			}
		});

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		layout.addView(adView);
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		adRequest = new AdRequest.Builder()
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		listview = (ListView) rootView.findViewById(R.id.list_categery);

		// The helper must exist before LoadData runs, because LoadData uses it straight away.
		databaseHelper = new DatabaseHelper(getActivity()
				.getApplicationContext());
		LoadData();

		return rootView;

	}

	public void LoadData() {
		try {
			Catagory_list = (ArrayList<Quotes>) databaseHelper.getQuotesDao()
					.queryForAll();

			CatagoryAdapter adapter = new CatagoryAdapter(getActivity(),
					R.layout.categery_list_row, Catagory_list);
			listview.setAdapter(adapter);

			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Detail receives the quote's id, not the list position, and subtracts one to
					// turn it back into an index.
					Quotes objQuote = Catagory_list.get(position);
					Intent intent = new Intent(getActivity(), Detail.class);
					intent.putExtra("Quote_ID", objQuote.getId());
					getActivity().overridePendingTransition(
							R.anim.slide_in_left, R.anim.slide_out_left);
					startActivity(intent);

				}
			});

		} catch (SQLException e) {
			// When the query fails, no adapter or listener is set, so the list shows nothing.
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroyView() {
		// Destroys the banner along with the view that holds it; the next onCreateView builds a
		// new one.
		adView.destroy();
		super.onDestroyView();
	}
}
