package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

/**
 * Row of /home/Seller/getSelfApplicant (notices the user joined); no screen reads its fields.
 */
public class MyJoinAnnouceEntity implements IEntity {
}
