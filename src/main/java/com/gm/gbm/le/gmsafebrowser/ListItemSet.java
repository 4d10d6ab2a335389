package com.gm.gbm.le.gmsafebrowser;

/**
 * One history row: Idx holds the id_history value as text, S1 the url.
 */
public class ListItemSet {
    private  String Idx;
    private  String S1;

    public String getIdx() {
        return Idx;
    }

    public void setIdx(String idx) {
        Idx = idx;
    }

    public String getS1() {
        return S1;
    }

    public void setS1(String s1) {
        S1 = s1;
    }
}
