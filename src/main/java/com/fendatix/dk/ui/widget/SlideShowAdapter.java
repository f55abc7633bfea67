/*
 * Supplies the slide show's pages to a ViewPager by reading the shared slideShow.pageViews list,
 * so position n always maps to the view stored at index n. To change the pages, change that list.
 * The pager creates and destroys a page by adding and removing that same view object.
 */
package com.fendatix.dk.ui.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮番图控件的数据适配器
 */
class SlideShowAdapter extends PagerAdapter {
    final SlideShowView slideShow;

    SlideShowAdapter(SlideShowView slideShow) {
        this.slideShow = slideShow;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(slideShow.pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        return slideShow.pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(slideShow.pageViews.get(position));

        return slideShow.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so comparing by identity
        // matches a page to its key.
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }

}
