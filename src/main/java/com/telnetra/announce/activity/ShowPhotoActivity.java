/*
 * Shows images full-screen. start() puts the URL list and the starting index into the intent, and
 * onCreate reads them back; a missing list becomes an empty one. The pager adapter builds one
 * ImageView per page when the pager asks for it, loads the page's URL with Glide, and removes the
 * view when the pager drops that page. Every image closes the screen on tap. The page listener and
 * the first display both go through showIndex, which writes the position counter.
 */
package com.telnetra.announce.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnetra.announce.R;

import java.util.ArrayList;

/**
 * Full-screen image viewer (jump 49): swipes through the "imgs" URLs, starting at "index"; a tap
 * closes it.
 */
public class ShowPhotoActivity extends Activity {

    /**
     * Never null after onCreate, so getCount and showIndex can read it without a check.
     */
    private ArrayList<String> images;
    private TextView indexText;

    public static void start(Context context, ArrayList<String> images, int index) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        intent.putStringArrayListExtra("imgs", images);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        images = getIntent().getStringArrayListExtra("imgs");
        if (images == null) {
            images = new ArrayList<>();
        }
        indexText = (TextView) findViewById(R.id.tv_photo_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_photos);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowPhotoActivity.this);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                // fitCenter scales the whole picture to fit inside the page without cropping it.
                Glide.with(ShowPhotoActivity.this).load(images.get(position)).fitCenter().into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The counter is also set directly here, so it is correct before the first swipe.
        int index = getIntent().getIntExtra("index", 0);
        pager.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        // The counter is one-based: index 2 of 5 images reads "3/5". With no images it is blank.
        indexText.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
