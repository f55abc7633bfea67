/*
 * Shows a paged message list fetched with status "1", using the list behaviour inherited from
 * BaseListFragment. loadData requests the current page on an IO thread, drops responses that fail
 * the activity's checkResult, and on the main thread stores pageBean and passes the rows to
 * onDataLoaded. The empty state gets its own image and text. Tapping a message opens its detail
 * screen for a result, and an OK result with REQUEST_MESSAGE_DETAIL reloads the list.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.MessageApiProvider;
import com.fendatix.dk.app.BaseListFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.MessageBean;
import com.fendatix.dk.bean.MessageListResultBean;
import com.fendatix.dk.ui.adapter.MessageAdapter;
import com.fendatix.dk.ui.home.MessageDetailActivity;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListFragment extends BaseListFragment<MessageBean> {

    /**
     * Unlike the static request codes in the approval lists, this is an instance field; 111 is
     * matched only in onActivityResult.
     */
    private final int REQUEST_MESSAGE_DETAIL = 111;

    /**
     * An empty arguments bundle is set so getArguments returns a bundle rather than null.
     */
    public static MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_list, container, false);
        showEmptyLayout(v, true);
        // The empty-state image and text are set after showEmptyLayout, which receives the inflated view.
        setEmptyImage(R.mipmap.icon_empty_msg);
        setEmptyTextRes(R.string.list_empty_msg);
        // The row click handler is attached while the view is being built.
        setItemClickListener();
        return v;
    }

    @Override
    public SuperAdapter<MessageBean> createAdapter(List<MessageBean> data) {
        // Each message row is inflated from fragment_message_list_item by MessageAdapter.
        return new MessageAdapter(GlobalContext.getInstance(), data, R.layout.fragment_message_list_item);
    }

    @Override
    public void loadData() {
        GlobalContext application = GlobalContext.getInstance();
        String token = application.getToken();
        // The status is fixed at "1" and passed unchanged to getMessages along with the token and
        // page.
        String status = "1";
        // currentPage is sent as its decimal string, e.g. 0 becomes "0".
        String page = currentPage + "";
        MessageApiProvider.getInstance().getMessages(token, status, page)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<MessageListResultBean, Boolean>() {
                    @Override
                    public Boolean call(MessageListResultBean messageListResultBean) {
                        // Each response goes through checkResult before it reaches onDataLoaded.
                        return getBaseActivity().checkResult(messageListResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageListResultBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext for a response that passed checkResult, and alone for
                        // one that was filtered out, so onRefreshFailed follows every request that
                        // ends without an error.
                        onRefreshFailed();
                    }

                    @Override
                    public void onNext(MessageListResultBean messageListResult) {
                        // The paging info is taken from the server response.
                        pageBean = messageListResult.getData().getPage();
                        List<MessageBean> messages = messageListResult.getData().getList();
                        // Only the rows of the page just fetched are handed over.
                        onDataLoaded(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends exceptions from the request, the filter and onNext here.
                        onNetworkError(e);
                    }
                });
    }

    public void setItemClickListener() {
        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter attached to the list view at the tapped
                // position.
                MessageBean message = (MessageBean) parent.getAdapter().getItem(position);
                // Started for a result under REQUEST_MESSAGE_DETAIL so the detail screen's outcome
                // comes back to onActivityResult.
                startActivityForResult(MessageDetailActivity.newIntent(message, true), REQUEST_MESSAGE_DETAIL);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Results that are not OK, and OK results with any other request code, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MESSAGE_DETAIL:
                    // refresh() starts again from page 0. Only an OK result from the detail
                    // screen triggers it.
                    refresh();
                    break;
            }
        }
    }
}
