/*
 * Fetches an XML feed off the main thread and passes the parsed ads to a listener. doInBackground
 * opens the URL, parses the stream with FeedReader and records any exception in error.
 * onPostExecute then calls the listener only when error is still null, so a failed load or parse
 * sends no callback at all.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.xml.sax.InputSource;

import minecraft.girl.skins.maps.callback.ResultsListener;
import minecraft.girl.skins.maps.offers.info.AdInfo;

public class ListLoader extends AsyncTask<Void, Void, List<AdInfo>> {


	private Exception error = null;
	private URL url;
	private FeedReader parser;
	private String urlText;
	private Context context;
	private ResultsListener callback;

	/**
	 * Leaves the URL text null, so new URL fails inside the try, the exception is recorded and
	 * nothing is delivered.
	 */
	public ListLoader() {
	}

	public ListLoader(String url, ResultsListener callback, Context context) {
		this.urlText = url;
		this.callback = callback;
		this.context = context;
	}

	@Override
	protected List<AdInfo> doInBackground(Void... params) {
		List<AdInfo> itemsList = null;
		try {
			parser = new FeedReader();
			url = new URL(urlText);
			try (InputStream inputStream = url.openStream()) {
				itemsList = parser.parseFeed(new InputSource(inputStream));
			}
		} catch (Exception e) {
			error = e;
		}
		return itemsList;
	}

	@Override
	protected void onPostExecute(List<AdInfo> items) {
		deliverResult(items);
	}

	protected void deliverResult(List<AdInfo> items) {
		// results are only passed on when loading and parsing succeeded
		if (error == null)
			callback.onResultsLoaded(items);
	}

}
