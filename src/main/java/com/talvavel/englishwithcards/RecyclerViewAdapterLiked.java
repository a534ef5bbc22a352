/*
 * Shows liked cards with the same share, copy, listen and detail actions as the main card list,
 * plus a remove control that unlikes a card. The list passed in is the one shown and changed in
 * place: remove drops an entry, and refreshAdapter replaces the whole content with the liked cards
 * read from the database. Unliking writes the card to the database and updates the dictionary
 * adapter held by FragmentDictionary, so both screens agree on the heart state.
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

import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterLiked
        extends RecyclerView.Adapter<RecyclerViewAdapterLiked.ViewHolder> {

    /**
     * Caller's list, changed in place by the remove handler and by refreshAdapter; no filter
     * exists here, so no full copy is kept.
     */
    private List<CardsModel> listdata;

    private Context mContext;
    private TextToSpeech textToSpeach;
    private CardsDataBaseHelper cardsDataBase;
    /**
     * Display mode read once in the constructor: 0 hides the translation line, any other value
     * shows it.
     */
    private int language;
    /**
     * Highest position animated so far; refreshAdapter does not reset it.
     */
    private int lastPosition = -1;

    public RecyclerViewAdapterLiked(Context mContext, List<CardsModel> listdata) {

        this.mContext = mContext;
        cardsDataBase = new CardsDataBaseHelper(mContext);
        this.listdata = listdata;
        language = cardsDataBase.getLanguage(1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listLayout = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.recycler_view_liked_card,
                        parent,
                        false);

        ViewHolder viewHolder = new ViewHolder(listLayout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Listeners capture this card, this holder and the position passed to this bind.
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

        holder.cardRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.startAnimation(AnimationUtils.
                        loadAnimation(mContext, R.anim.listen_animation));
                // Unliking means setting the like value to the border heart id, the value the card
                // list treats as not liked.
                listdata.get(position).setLike(R.drawable.ic_favorite_border_black_24dp);
                cardsDataBase.updateCardLike(myListData);
                // The dictionary adapter matches the card by id and copies its like value, so its
                // heart turns empty too.
                FragmentDictionary.adapter.refreshList(myListData);
                // Removal comes after the database and dictionary updates; notifyDataSetChanged
                // then rebinds every row, so each holder gets listeners with its new position.
                listdata.remove(position);
                notifyDataSetChanged();
            }
        });

        // Slide-in runs only for positions beyond any animated before; lastPosition never moves
        // back.
        setAnimation(holder.itemView, position);

        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.
                        loadAnimation(mContext, R.anim.listen_animation));
                // Shares the English word and translation on two lines through the system chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, myListData.getEnglish() + "\n" + myListData.getTranslation());
                mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getString(R.string.share)));
            }
        });

        holder.copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.
                        loadAnimation(mContext, R.anim.listen_animation));
                // Copies the same two-line text as the share action, labelled with the app name.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(mContext.getResources().getString(R.string.app_name),
                        myListData.getEnglish() +
                                "\n" + myListData.getTranslation());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, R.string.copied, Toast.LENGTH_LONG).show();

            }
        });

        // The listen handler is attached only after a successful init. The engine field is
        // replaced on each bind, so a click speaks through the newest engine, and each engine shuts
        // down the one before it once it inits.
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
                            // The language is set to English on each click; QUEUE_FLUSH drops any
                            // word still being spoken.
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

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Reloads liked cards using the language setting read at this moment, while translation
     * visibility still follows the value cached at construction.
     */
    public void refreshAdapter() {

        // Clearing and refilling keeps the same list object, which the caller also holds.
        listdata.clear();
        listdata.addAll(cardsDataBase.getLikedCards(cardsDataBase.getLanguage(1)));
        notifyDataSetChanged();
    }

    /**
     * Looks up every control once per inflated liked-card view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textEnglish, textTranslate;
        public ImageView cardImage, cardRemove, shareImage, copyImage, listenImage;
        public CardView cardContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textEnglish = itemView.findViewById(R.id.text_english);
            this.textTranslate = itemView.findViewById(R.id.text_translate);
            this.cardImage = itemView.findViewById(R.id.card_image);
            this.cardRemove = itemView.findViewById(R.id.card_remove_icon);
            this.shareImage = itemView.findViewById(R.id.card_share_image);
            this.copyImage = itemView.findViewById(R.id.card_copy_image);
            this.listenImage = itemView.findViewById(R.id.card_listen_image);
            this.cardContainer = itemView.findViewById(R.id.card_container);
        }
    }
}
