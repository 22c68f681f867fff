package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

/**
 * Row of /home/Notice/getSelfList (notices the user released); no screen reads its fields.
 */
public class MyRelesaseAnnouceEntity implements IEntity {
}
