package com.gm.gbm.le.gmsafebrowser;

/**
 * One history row: Idx holds the id_history value as text.
 */
public class ListItemSet {
    private  String Idx;
    private  String url;

    public String getIdx() {
        return Idx;
    }

    public void setIdx(String idx) {
        Idx = idx;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
