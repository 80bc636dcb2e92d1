/*
 * Fetches a game catalogue as JSON from catalogueUrl and turns each entry into a Game holding its
 * url, English name and thumbnail. The games are shuffled and dealt into three equal groups.
 * GameAdapter shows one row per index, with one game from each group side by side and thumbnails
 * loaded by Glide. Tapping any of the three opens that game's url in a Custom Tab tinted
 * purple_500. The recycler view appears and the progress bar hides only after a response with at
 * least one game is parsed. Banner and native banner ads are requested before the load starts.
 */
package com.zalritec.freedigitalservices;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamejoActivity extends AppCompatActivity {

    /**
     * Where the game catalogue is loaded from; a run or a test may point it at another server.
     */
    public static String catalogueUrl = "https://pub.gamezop.com/v3/games";

    /**
     * games holds the whole parsed catalogue. The three groups below are equal-size slices of it
     * after shuffling, and GameAdapter reads position i from each one.
     */
    private final ArrayList<Game> games = new ArrayList<>();
    private final ArrayList<Game> firstGroup = new ArrayList<>();
    private final ArrayList<Game> secondGroup = new ArrayList<>();
    private final ArrayList<Game> thirdGroup = new ArrayList<>();

    private Activity activity;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    TextView adsText, nativeAdsText;
    LinearLayout bannerContainer;
    NativeAdLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamejo);

        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdsText, getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        initViews();
    }

    private void initViews() {
        // Same object as this. It is set before loadGames so that openGame and the adapter can use
        // it as a Context.
        activity = this;
        recyclerView = findViewById(R.id.mRecyclerView);
        progressBar = findViewById(R.id.mProgressBar);
        loadGames();
    }

    private void loadGames() {
        // Requests the catalogue with HIGH priority and expects a JSON object with a "games"
        // array.
        AndroidNetworking.get(catalogueUrl)
                .addQueryParameter("id", "GAMEZOP_PUBLISHER_ID")
                .setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Cleared first so a repeated response does not append to an earlier
                            // list.
                            games.clear();

                            JSONArray responseArray = response.getJSONArray("games");

                            for (int i = 0; i < responseArray.length(); i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                Game game = new Game();
                                game.setUrl(jsonObject.optString("url"));
                                // getJSONObject throws JSONException when "name" or "assets" is
                                // missing, which sends the whole parse to the catch below and
                                // leaves the screen as it was. A missing "url", "en" or "thumb"
                                // only yields an empty string through optString.
                                game.setName(jsonObject.getJSONObject("name").optString("en"));
                                game.setThumb(jsonObject.getJSONObject("assets").optString("thumb"));
                                games.add(game);
                            }

                            if (games.size() > 0) {

                                // Split the shuffled games into three equal columns; leftover games are not shown.
                                Collections.shuffle(games);
                                // games.size() / 3 is integer division before Math.round sees it.
                                // With 10 games, round is 3 and secondIndex is 6, so the groups
                                // take indexes 0-2, 3-5 and 6-8, and game 9 is left out.
                                int round = Math.round(games.size() / 3);
                                int secondIndex = round * 2;

                                firstGroup.clear();
                                secondGroup.clear();
                                thirdGroup.clear();

                                firstGroup.addAll(games.subList(0, round));
                                secondGroup.addAll(games.subList(round, secondIndex));
                                thirdGroup.addAll(games.subList(secondIndex, round * 3));

                                // A new adapter is set on each successful response. With one or
                                // two games, round is 0 and every group is empty, so the list
                                // shows no rows but the progress bar is still hidden.
                                recyclerView.setAdapter(new GameAdapter());
                                recyclerView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a failed request nothing changes, so the progress bar stays and the list
                    // remains hidden.
                    @Override
                    public void onError(ANError error) {

                    }
                });

    }


    /**
     * Shared by all three columns. The page opens in a Custom Tab whose toolbar is tinted
     * purple_500.
     */
    private void openGame(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setToolbarColor(activity.getResources().getColor(R.color.purple_500));

        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }

    class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Rows 4, 8, 12 and so on get type 0, and all others get type 1. onCreateViewHolder
            // inflates the same three-column layout for either type.
            if (position != 0 && position % 4 == 0) {
                return 0;
            }
            return 1;
        }

        private void onFirstGameClick(Game game, View view) {
            openGame(game.getUrl());
        }

        private void onSecondGameClick(Game game, View view) {
            openGame(game.getUrl());
        }

        private void onThirdGameClick(Game game, View view) {
            openGame(game.getUrl());
        }

        @Override
        public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.graphics_games_list, parent, false);
            return new GameAdapter.GameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GameViewHolder holder, int position) {
            // The three groups always have the same size, so any position below getItemCount is
            // valid in each of them.
            Game firstGame = firstGroup.get(position);
            Game secondGame = secondGroup.get(position);
            Game thirdGame = thirdGroup.get(position);

            Glide.with(activity).load(firstGame.getThumb()).placeholder(R.drawable.ic_launcher_foreground).into(holder.firstThumb);
            holder.firstName.setText(firstGame.getName());
            Glide.with(activity).load(secondGame.getThumb()).into(holder.secondThumb);
            holder.secondName.setText(secondGame.getName());
            Glide.with(activity).load(thirdGame.getThumb()).into(holder.thirdThumb);
            holder.thirdName.setText(thirdGame.getName());

            // Each listener captures the Game bound to this position, so a recycled holder gets
            // new listeners on every bind.
            holder.firstContainer.setOnClickListener(view -> onFirstGameClick(firstGame, view));
            holder.secondContainer.setOnClickListener(view -> onSecondGameClick(secondGame, view));
            holder.thirdContainer.setOnClickListener(view -> onThirdGameClick(thirdGame, view));
        }

        @Override
        public int getItemCount() {
            // One row per triple of games. The first group's size equals that of the other two.
            return firstGroup.size();
        }


        public class GameViewHolder extends RecyclerView.ViewHolder {
            LinearLayout firstContainer, secondContainer, thirdContainer;
            RoundedImageView firstThumb, secondThumb, thirdThumb;
            TextView firstName, secondName, thirdName;

            /**
             * Looks up the row layout's three containers, thumbnails and names once, so binding
             * needs no further findViewById calls.
             */
            public GameViewHolder(View view) {
                super(view);
                firstContainer = view.findViewById(R.id.linear_1);
                secondContainer = view.findViewById(R.id.linear_2);
                thirdContainer = view.findViewById(R.id.linear_3);
                firstThumb = view.findViewById(R.id.riv_thumb_1);
                secondThumb = view.findViewById(R.id.riv_thumb_2);
                thirdThumb = view.findViewById(R.id.riv_thumb_3);
                firstName = view.findViewById(R.id.txt_name_1);
                secondName = view.findViewById(R.id.txt_name_2);
                thirdName = view.findViewById(R.id.txt_name_3);
            }

        }
    }
}
