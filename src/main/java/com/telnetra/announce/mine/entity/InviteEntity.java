package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

/**
 * One booking of /home/Yueta/orderlist: the other side (user_id, name, phone_num), the service,
 * date, message and price, and its status (0 asked, 1 agreed, 2 paid, 3 refund asked, 4 refund
 * refused, 5 refunded, 6 finished, 7 rated, 8 refused, 9 cancelled).
 */
public class InviteEntity implements IEntity {
    private String id;
    private String user_id;
    private String name;
    /**
     * Text, so leading zeros and a leading plus sign survive.
     */
    private String phone_num;
    private String service_name;
    private String date_time;
    private String message;
    /**
     * The price stays as the server's text so it is shown unrounded.
     */
    private String price;
    /**
     * A missing key leaves 0, which reads as "asked".
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getService_name() {
        return service_name;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
