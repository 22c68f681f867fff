/*
 * Maps a numeric work type to the label shown in lists.
 */
package com.telnetra.announce.annoucement.entity;

public class DataHelper {
    /**
     * 工种类型
     */
    public static String getType(int type) {
        // Any type outside 1 to 10, such as 0 or 11, keeps this default label.
        String ret = "职责";
        //类型 10=杂技 9=武术 8=小丑 7=导演 6=舞导 5=魔术 4=礼仪 3=模特 2=演员 1=歌手 职责
        switch (type) {
            case 1:
                ret = "歌手";
                break;
            case 2:
                ret = "演员";
                break;
            case 3:
                ret = "模特";
                break;
            case 4:
                ret = "礼仪";
                break;
            case 5:
                ret = "魔术";
                break;
            case 6:
                ret = "舞导";
                break;
            case 7:
                ret = "导演";
                break;
            case 8:
                ret = "小丑";
                break;
            case 9:
                ret = "武术";
                break;
            case 10:
                ret = "杂技";
                break;
        }
        return ret;
    }
}
