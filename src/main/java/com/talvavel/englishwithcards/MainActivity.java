/*
 * Hosts a three-page ViewPager whose page count and tab titles come from the pages string array,
 * with the topics list, the dictionary and the liked cards as pages. The single menu entry opens a
 * single-choice dialog of translation modes, writes the picked index to settings row 1 and
 * rebuilds the activity. The topics page starts SectionsActivity with the tapped position as the
 * title index.
 */
package com.talvavel.englishwithcards;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.talvavel.englishwithcards.data.CardsDataBaseHelper;

/**
 * Three pages: the topics, the dictionary and the liked cards. The options menu sets the
 * translation mode.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final String[] pages = getResources().getStringArray(R.array.pages);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the
        // ViewPager still creates the neighbouring pages so their views exist.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TopicsFragment();
                    case 1:
                        return new FragmentDictionary();
                    // Any position from 2 up gives the liked page, so extra entries in the pages
                    // array would each show another liked page.
                    default:
                        return new FragmentLiked();
                }
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item gets no id, and onOptionsItemSelected does not check which item was picked, so
        // any selection opens the mode dialog.
        menu.add(R.string.translation_mode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final CardsDataBaseHelper cardsDataBase = new CardsDataBaseHelper(this);
        // The checked row is the stored mode and the tapped row index is stored as the mode, so
        // the modes array must list them in the order 0 English only, 1 Russian, 2 Turkmen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.translation_mode)
                .setSingleChoiceItems(R.array.modes, cardsDataBase.getLanguage(1),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cardsDataBase.setLanguage(1, which);
                                dialog.dismiss();
                                // The adapters read the mode once, so the screens are built again.
                                recreate();
                            }
                        })
                .show();
        return true;
    }

    /**
     * The ten topics. A tap opens the sections of that zero-based title index.
     */
    public static class TopicsFragment extends ListFragment {

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                    getResources().getStringArray(R.array.titles)));
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            Intent intent = new Intent(getActivity(), SectionsActivity.class);
            // The position is zero-based, matching the title index the cards are stored with: the
            // third topic sends 2.
            intent.putExtra(SectionsActivity.TITLE_NO, position);
            startActivity(intent);
        }
    }
}
