package com.telnetra.announce.db;

/**
 * Payload type of ApiService.getFriendList; the friend screens parse their own list
 * (mine MyFriendsActivity), so nothing reads it yet.
 */
public class FriendEntity {
}
