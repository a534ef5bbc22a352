/*
 * Lists sections as cards with an icon, an English title and an optional translation; tapping one
 * opens a choice test dialog for that item, after a full-screen interstitial ad when one has
 * loaded. An ad load starts each time a holder is created, and its callbacks store the result in a
 * field that the click handler reads, so a tap before any load completes goes straight to the
 * dialog. The section number and the tapped position are passed on to the dialog.
 */
package com.talvavel.englishwithcards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSections
        extends RecyclerView.Adapter<RecyclerViewAdapterSections.ViewHolder> {

    /**
     * Shown list; binding and getItemCount read it.
     */
    private List<Model> listdata;
    private ArrayList<Model> wordList;
    private Context mContext;
    private CardsDataBaseHelper cardsDataBase;
    /**
     * Passed unchanged to each test dialog along with the tapped position.
     */
    private int title_no;
    /**
     * Display mode read once in the constructor: 0 hides the translation line, any other value
     * shows it.
     */
    private int language;
    /**
     * Set by a successful load, and cleared on load failure or once an ad has shown, so each
     * loaded ad is shown at most once.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;

    public RecyclerViewAdapterSections(Context mContext, int title_no, List<Model> listdata) {

        this.mContext = mContext;
        this.listdata = listdata;
        wordList = new ArrayList<>();
        wordList.addAll(listdata);
        this.title_no = title_no;
        cardsDataBase = new CardsDataBaseHelper(mContext);
        language = cardsDataBase.getLanguage(1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listLayout = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.recycler_view_section_item,
                        parent,
                        false);
        // A load starts per created holder, not per adapter, so a screen that creates several
        // holders sends several requests and whichever callback arrives last decides the field.
        loadInterstitialAd();
        ViewHolder viewHolder = new ViewHolder(listLayout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The position captured here is the one at bind time and is what the dialog receives.
        final Model myListData = listdata.get(position);
        holder.textEnglish.setText(myListData.getEnglish());
        //Checking for Dictionary show mode choice
        if (language == 0) {
            holder.textTranslate.setVisibility(View.GONE);
        } else {
            holder.textTranslate.setVisibility(View.VISIBLE);
            holder.textTranslate.setText(myListData.getTranslation());
        }
        //Choosing icon for different titles
        holder.iconImage.setImageResource(myListData.getIcon());

        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Both the ad and the dialog wait until the press animation ends.
                final Animation myanim = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);

                myanim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // With an ad ready, the dialog opens when the ad is dismissed or fails
                        // to show. Without one, it opens at once. mContext must be a
                        // SectionsActivity for this cast.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show((SectionsActivity) mContext);
                            // Failing to show and dismissal both open the dialog; showing only
                            // drops the ad reference so it is not shown twice.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    mInterstitialAd = null;
                                    ShowChoiceTestDialog showChoiceTestDialog = new ShowChoiceTestDialog(mContext, myListData, title_no, position);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ShowChoiceTestDialog showChoiceTestDialog = new ShowChoiceTestDialog(mContext, myListData, title_no, position);
                                }
                            });
                        }else {
                            // No ad loaded, or it was already used, so the dialog opens right
                            // away.
                            ShowChoiceTestDialog showChoiceTestDialog = new ShowChoiceTestDialog(mContext, myListData, title_no, position);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(myanim);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    private void loadInterstitialAd() {

        Bundle extras = new Bundle();
        // Limits served ads to the G content rating through the AdMob network extras bundle.
        extras.putString("max_ad_content_rating", "G");

        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // The ad unit id comes from string resources; loading is asynchronous and only these
        // callbacks set mInterstitialAd.
        InterstitialAd.load(mContext, mContext.getResources().getString(R.string.inter_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Looks up the section views once per inflated layout; a missing id leaves that field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textEnglish, textTranslate;
        public ImageView iconImage;
        public LinearLayout textContainer;
        public CardView cardContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textEnglish = itemView.findViewById(R.id.text_english);
            this.textTranslate = itemView.findViewById(R.id.text_translate);
            this.iconImage = itemView.findViewById(R.id.item_icon);
            this.textContainer = itemView.findViewById(R.id.lv_item);
            this.cardContainer = itemView.findViewById(R.id.main_card_container);
        }
    }
}
