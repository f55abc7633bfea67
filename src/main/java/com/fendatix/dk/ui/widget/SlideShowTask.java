/*
 * Runnable that moves currentIndex to the next page, wrapping to 0 after the last page. It then
 * sends a message to slideShow.handler, which applies the change.
 */
package com.fendatix.dk.ui.widget;

/**
 * 轮番图的循环切换页面显示
 */
class SlideShowTask implements Runnable {
    final SlideShowView slideShow;

    SlideShowTask(SlideShowView slideShow) {
        this.slideShow = slideShow;
    }

    @Override
    public void run() {
        // 以ViewPager作为同步锁
        synchronized (slideShow.viewPager) {
            // 修改当前选中的页面号
            slideShow.currentIndex = (slideShow.currentIndex + 1) % slideShow.pageViews.size();

            // 通过Handler修改界面
            slideShow.handler.obtainMessage().sendToTarget();
        }
    }

}
