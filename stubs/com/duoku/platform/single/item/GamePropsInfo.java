// Stand-in for the props type of Baidu's single-player game SDK, which no registry serves.
package com.duoku.platform.single.item;

public class GamePropsInfo {
    private final String propsId;
    private final String price;
    private final String title;
    private final String userdata;

    public GamePropsInfo(String propsId, String price, String title, String userdata) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.userdata = userdata;
    }

    @Override
    public String toString() {
        return "propsId=" + propsId + " price=" + price + " title=" + title + " userdata=" + userdata;
    }
}
