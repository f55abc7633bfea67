/*
 * Builds a ViewPager of banner images loaded by Picasso, with a row of dot indicators beneath, and
 * can flip pages on a timer. setImages rebuilds pages, dots, adapter and page listener, and
 * replaces any running timer. The timer runs on a background scheduler, while the page change
 * itself happens through the main-thread handler. stopPlay runs on detach, so no timer outlives
 * the view.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendatix.dk.bean.BannerImageBean;
import com.fendatix.jac.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 轮番图控件：每张图一页，下方一排指示点，可定时自动翻页
 */
public class SlideShowView extends FrameLayout {
    /**
     * 自动翻页的间隔（秒）
     */
    private static final int INTERVAL = 5;

    ViewPager viewPager;
    ViewGroup dotLayout;
    List<View> pageViews = new ArrayList<>();
    /**
     * Page index the handler moves the pager to; setImages resets it to 0.
     */
    int currentIndex;
    int dotCount;
    private ScheduledExecutorService scheduler;

    /**
     * SlideShowTask在后台线程修改currentIndex后，由此在主线程翻页
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentIndex);
        }
    };

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dotLayout = (ViewGroup) findViewById(R.id.ll_parent);
    }

    public void setImages(Context context, List<BannerImageBean> banners, boolean autoPlay) {
        // Stopping first ensures a repeated setImages call never leaves two timers flipping pages.
        stopPlay();
        pageViews.clear();
        dotLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(context).load(banners.get(i).getImage()).into(image);
            pageViews.add(image);

            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            params.leftMargin = params.rightMargin = 4;
            // The first dot starts highlighted to match page 0.
            dot.setBackgroundResource(i == 0 ? R.mipmap.dot_white : R.mipmap.dot_black);
            dotLayout.addView(dot, params);
        }
        // Equals the banner count; an empty list produces no pages and no dots.
        dotCount = banners.size();
        currentIndex = 0;
        // Adapter and listener are created after the pages and dots are rebuilt and the index is
        // reset.
        viewPager.setAdapter(new SlideShowAdapter(this));
        viewPager.setOnPageChangeListener(new SlideShowPageListener(this));
        if (autoPlay) {
            // A single daemon thread, so the timer never keeps the process from exiting.
            scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r);
                thread.setDaemon(true);
                return thread;
            });
            // The first tick comes after INTERVAL seconds and then every INTERVAL seconds; each
            // tick runs SlideShowTask on the scheduler thread.
            scheduler.scheduleAtFixedRate(new SlideShowTask(this), INTERVAL, INTERVAL, TimeUnit.SECONDS);
        }
    }

    private void stopPlay() {
        if (scheduler != null) {
            // shutdown stops further runs of the periodic task; null marks that nothing is
            // playing, so a repeat call does nothing.
            scheduler.shutdown();
            scheduler = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so no tick fires for a detached view.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
