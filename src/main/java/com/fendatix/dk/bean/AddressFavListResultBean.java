/*
 * Response type that adds one page of saved addresses to the common success, code and text fields.
 */
package com.fendatix.dk.bean;

import java.util.List;

/**
 * 常用地址列表结果
 */
public class AddressFavListResultBean extends CommonDataBean {

    ListData data;

    public ListData getData() {
        return data;
    }

    public void setData(ListData data) {
        this.data = data;
    }

    /**
     * Pairs the paging info with the entries of that page. It has getters only, so its fields are
     * filled within this package or by reflection.
     */
    public static class ListData {
        PageBean page;
        List<AddressFavBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<AddressFavBean> getList() {
            return list;
        }
    }
}
