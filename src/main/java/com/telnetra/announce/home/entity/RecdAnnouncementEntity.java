package com.telnetra.announce.home.entity;

/**
 * Notice/getRecNoticeList: the recommended notices, in the same shape as a notice list page.
 */
public class RecdAnnouncementEntity extends AnnouncementEntity {
}
