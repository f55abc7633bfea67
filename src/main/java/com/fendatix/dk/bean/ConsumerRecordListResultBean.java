/*
 * Paged response for consumption records: the common fields plus ListData, which holds the page
 * info and that page's records. ListData has getters only, so its fields are filled within this
 * package or by reflection.
 */
package com.fendatix.dk.bean;

import java.util.List;

/**
 * 消费记录列表结果（分页）
 */
public class ConsumerRecordListResultBean extends CommonDataBean {

    ListData data;

    public ListData getData() {
        return data;
    }

    public void setData(ListData data) {
        this.data = data;
    }

    public static class ListData {
        PageBean page;
        List<ConsumerRecordBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ConsumerRecordBean> getList() {
            return list;
        }
    }
}
