/*
 * Reacts to page changes of the slide show's ViewPager. It makes paging wrap around between the
 * first and last pages and keeps the dot indicator in step with the selected page. It writes
 * currentIndex, which SlideShowTask also advances.
 */
package com.fendatix.dk.ui.widget;

import android.support.v4.view.ViewPager;

import com.fendatix.jac.R;

/**
 * 监听页面滚动状态，若停止在第一或者最后一页，则循环切换页面
 */
class SlideShowPageListener implements ViewPager.OnPageChangeListener {
    final SlideShowView slideShow;
    /**
     * Set when the pager starts settling and cleared when a new drag begins; it stays true after a
     * settle until the next drag.
     */
    boolean settling;

    SlideShowPageListener(SlideShowView slideShow) {
        this.slideShow = slideShow;
        this.settling = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:// 滚动结束
                // 循环切换页面
                if (slideShow.viewPager.getCurrentItem() == slideShow.viewPager.getAdapter().getCount() - 1 && !settling) {
                    slideShow.viewPager.setCurrentItem(0);
                } else if (slideShow.viewPager.getCurrentItem() == 0 && !settling) {
                    slideShow.viewPager.setCurrentItem(slideShow.viewPager.getAdapter().getCount() - 1);
                }
                break;

            case ViewPager.SCROLL_STATE_DRAGGING:// 用户正在拖动
                settling = false;
                break;

            case ViewPager.SCROLL_STATE_SETTLING:// 动画中
                settling = true;
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // 修改当前选中的页面号、操作的指示点，并刷新界面
        slideShow.currentIndex = position;
        // Expects dotLayout to hold at least dotCount children, one dot per page.
        for (int i = 0; i < slideShow.dotCount; i++) {
            if (i == position) {
                slideShow.dotLayout.getChildAt(i).setBackgroundResource(R.mipmap.dot_white);
            } else {
                slideShow.dotLayout.getChildAt(i).setBackgroundResource(R.mipmap.dot_black);
            }
        }

    }

}
