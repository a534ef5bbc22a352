/*
 * Binds vocabulary cards to a RecyclerView in a small or big layout, with card actions for liking,
 * sharing, copying, speaking the English word and opening a detail dialog. The constructor keeps
 * the caller's list as the shown list and copies its entries into a second list, and filter clears
 * and refills the shown list from that copy so no card is lost. Toggling a like writes the card to
 * the database and then pushes the change to the adapters held statically by FragmentLiked and
 * FragmentDictionary. A display mode read once from the database decides whether the translation
 * line appears.
 */
package com.talvavel.englishwithcards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterCards
        extends RecyclerView.Adapter<RecyclerViewAdapterCards.ViewHolder> {
    /**
     * Values taken by setViewType; onCreateViewHolder picks the small or big card layout from
     * them.
     */
    public static final int ITEM_TYPE_SMALL_CARD = 0;
    public static final int ITEM_TYPE_BIG_CARD = 1;
    /**
     * The list the RecyclerView shows. It is the caller's own list object, so filter and
     * refreshList change it in place.
     */
    private List<CardsModel> listdata;
    /**
     * Full set of starting cards, copied in the constructor. It holds the same card objects as
     * listdata, so a like set on a shown card is seen here too.
     */
    private ArrayList<CardsModel> wordList;
    private Context mContext;
    private TextToSpeech textToSpeach;
    private CardsDataBaseHelper cardsDataBase;
    /**
     * Display mode: 0 hides the translation line, any other value shows it.
     */
    private int language;
    /**
     * Layout used for every new holder; the viewType argument RecyclerView passes is not
     * consulted.
     */
    private int VIEW_TYPE = 0;
    /**
     * Highest position given the slide-in animation so far; -1 means none yet.
     */
    private int lastPosition = -1;

    public RecyclerViewAdapterCards(Context mContext, List<CardsModel> listdata) {

        this.mContext = mContext;
        this.listdata = listdata;
        wordList = new ArrayList<>();
        wordList.addAll(listdata);
        cardsDataBase = new CardsDataBaseHelper(mContext);
        // Read once here, so a later change of the setting shows only in an adapter built after
        // it.
        language = cardsDataBase.getLanguage(1);
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind; holders created from then on use the chosen
     * layout.
     */
    public void setViewType(int newViewType){
        VIEW_TYPE = newViewType;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listLayout = null;
        ViewHolder viewHolder = null;

        // Both layouts feed the same ViewHolder, so each must carry every view id it looks up.
        switch (VIEW_TYPE){
            case ITEM_TYPE_SMALL_CARD:
                listLayout = LayoutInflater.from(mContext).
                        inflate(R.layout.recycler_view_cards_item,
                                parent,
                                false);
                viewHolder = new ViewHolder(listLayout);
                break;
            case ITEM_TYPE_BIG_CARD:
                listLayout = LayoutInflater.from(mContext).
                        inflate(R.layout.recycler_view_big_cards_item,
                                parent,
                                false);
                viewHolder = new ViewHolder(listLayout);
                break;
            default:
                viewHolder = new ViewHolder(listLayout);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each listener below captures this card object and this holder, so a click acts on the
        // card bound at the time of this bind.
        final CardsModel myListData = listdata.get(position);
        holder.textEnglish.setText(myListData.getEnglish());
        //Checking for Dictionary show mode choice
        if (language == 0) {
            holder.textTranslate.setVisibility(View.GONE);
        } else {
            holder.textTranslate.setVisibility(View.VISIBLE);
            holder.textTranslate.setText(myListData.getTranslation());
        }
        holder.cardImage.setImageResource(myListData.getImage());
        holder.cardLike.setImageResource(myListData.getLike());

        holder.cardLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The like change waits for the press animation to end, so the heart swaps after
                // the bounce.
                final Animation myanim = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);

                myanim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The like state is a drawable resource id: the border heart means not
                        // liked and becomes the red heart; any other value flips back to the
                        // border heart.
                        if (myListData.getLike() == R.drawable.ic_favorite_border_black_24dp) {
                            holder.cardLike.setImageResource(R.drawable.ic_favorite_red_24dp);
                            myListData.setLike(R.drawable.ic_favorite_red_24dp);
                            Toast.makeText(mContext, R.string.word_added, Toast.LENGTH_LONG).show();
                        } else {
                            holder.cardLike.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                            myListData.setLike(R.drawable.ic_favorite_border_black_24dp);
                            Toast.makeText(mContext, R.string.word_removed, Toast.LENGTH_LONG).show();
                        }
                        // The database is written first, because the liked list's refresh reloads
                        // from the database and must see the new state.
                        cardsDataBase.updateCardLike(myListData);
                        // The liked screen's adapter may not exist yet, so it is refreshed only
                        // when set.
                        if (FragmentLiked.adapter != null) {
                            FragmentLiked.adapter.refreshAdapter();
                        }
                        // The dictionary adapter finds the card by id in its own lists and copies
                        // this like value.
                        FragmentDictionary.adapter.refreshList(myListData);
                        notifyDataSetChanged();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(myanim);

            }
        });

        // Slide-in runs only for positions beyond any animated before; scrolling from row 5 to row
        // 6 animates, scrolling back to row 3 does not.
        setAnimation(holder.itemView, position);

        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.
                        loadAnimation(mContext, R.anim.listen_animation));
                // Shares the English word and its translation on two lines through the system
                // chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        mContext.getResources().getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, myListData.getEnglish() +
                        "\n" + myListData.getTranslation());
                mContext.startActivity(Intent.createChooser(sharingIntent,
                        mContext.getResources().getString(R.string.share)));
            }
        });

        holder.copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.
                        loadAnimation(mContext, R.anim.listen_animation));
                // Copies the same two-line text as the share action, labelled with the app name.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(mContext.getResources().
                                getString(R.string.app_name),
                        myListData.getEnglish() +
                                "\n" + myListData.getTranslation());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, R.string.copied, Toast.LENGTH_LONG).show();

            }
        });

        // The listen handler is attached only once the engine reports a successful init, and this
        // bind sets none if init fails. The field is replaced on every bind, so a click speaks
        // through the newest engine, and each engine shuts down the one before it once it inits.
        final TextToSpeech previous = textToSpeach;
        textToSpeach = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (previous != null) {
                    previous.shutdown();
                }
                if (i != TextToSpeech.ERROR) {
                    holder.listenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            view.startAnimation(AnimationUtils.loadAnimation
                                    (mContext, R.anim.listen_animation));
                            // The language is set to English on every click before speaking;
                            // QUEUE_FLUSH cuts off any word still playing.
                            textToSpeach.setLanguage(Locale.ENGLISH);
                            textToSpeach.speak(myListData.getEnglish(),
                                    TextToSpeech.QUEUE_FLUSH, null);
                        }
                    });
                }
            }
        });

        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Animation myanim = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);

                myanim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only the constructor is called; the dialog instance is not kept.
                        ShowCardsDialog showCardsDialog = new ShowCardsDialog(mContext, myListData);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(myanim);
            }
        });

    }

    /**
     * lastPosition only grows and is never reset here, so after a filter shortens the list, rows
     * at positions already passed appear without animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Scans the full list for the first card with the same id, copies the like value onto it and,
     * if that object is also in the shown list, sets it back at its index. With no matching id,
     * neither list changes and no refresh is sent.
     */
    public void refreshList(CardsModel cardsModel) {
        for (int i = 0; i < wordList.size(); i++) {
            if (cardsModel.getId() == wordList.get(i).getId()) {
                wordList.get(i).setLike(cardsModel.getLike());
                if (listdata.contains(wordList.get(i))) {
                    listdata.set(listdata.indexOf(wordList.get(i)), wordList.get(i));
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    //FILTERING
    public void filter(String charText) {
        // Matching is a case-insensitive substring test on the English word only, using the device
        // locale; "AT" becomes "at" and matches "cat" and "water".
        charText = charText.toLowerCase(Locale.getDefault());
        listdata.clear();
        if (charText.length() == 0) {
            // Empty text restores every card from the full list in its original order.
            listdata.addAll(wordList);
        } else {

            for (CardsModel wp : wordList) {
                if ((wp.getEnglish().toLowerCase(Locale.getDefault())).contains(charText)) {

                    listdata.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up every control once per inflated view; a missing id leaves that field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textEnglish, textTranslate;
        public ImageView cardImage, cardLike, shareImage, copyImage, listenImage;
        public CardView cardContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textEnglish = itemView.findViewById(R.id.text_english);
            this.textTranslate = itemView.findViewById(R.id.text_translate);
            this.cardImage = itemView.findViewById(R.id.card_image);
            this.cardLike = itemView.findViewById(R.id.card_like_image);
            this.shareImage = itemView.findViewById(R.id.card_share_image);
            this.copyImage = itemView.findViewById(R.id.card_copy_image);
            this.listenImage = itemView.findViewById(R.id.card_listen_image);
            this.cardContainer = itemView.findViewById(R.id.card_container);

        }
    }
}
