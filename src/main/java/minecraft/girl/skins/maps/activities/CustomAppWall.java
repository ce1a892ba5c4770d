package minecraft.girl.skins.maps.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import minecraft.girl.skins.maps.adapter.RssAdapter;
import minecraft.girl.skins.maps.offers.info.AdInfo;

/**
 * Offer wall of the "Custom" network. It fetches the offers from the "JSON" extra's URL and lists
 * them; a tap opens the offer's link.
 */
public class CustomAppWall extends Activity implements AdapterView.OnItemClickListener {

    private RssAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("activityTitle"));
        ListView listView = new ListView(this);
        adapter = new RssAdapter(new ArrayList<AdInfo>(), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);

        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(getIntent().getStringExtra("JSON")).build()).enqueue(new WallResponseCallback(this));
    }

    /**
     * Reads a JSON array of {title, link, description}. Each offer is kept as FeedHandler keeps a
     * feed item: title as label, then link and description.
     */
    void handleResponse(String response) {
        List<AdInfo> offers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject offer = array.getJSONObject(i);
                AdInfo info = new AdInfo();
                info.setLabel(offer.optString("title"));
                info.setLink(offer.optString("link"));
                info.setDescription(offer.optString("description"));
                offers.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.setItems(offers);
        adapter.notifyDataSetChanged();
    }

    /**
     * The offers could not be fetched or read: the list stays empty and the user is told so.
     */
    void handleError() {
        Toast.makeText(this, "Offers can't be loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdInfo offer = (AdInfo) parent.getItemAtPosition(position);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getLink())));
    }
}
