/*
 * Paged message list response: the common fields plus ListData, which pairs PageBean info with
 * that page's MessageBean list. getList returns null when the response had no list.
 */
package com.fendatix.dk.bean;

import java.util.List;

/**
 * 消息列表结果（分页）
 */
public class MessageListResultBean extends CommonDataBean {

    ListData data;

    public ListData getData() {
        return data;
    }

    public void setData(ListData data) {
        this.data = data;
    }

    public static class ListData {
        PageBean page;
        List<MessageBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<MessageBean> getList() {
            return list;
        }
    }
}
