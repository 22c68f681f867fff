/*
 * Empty class whose only role is to be usable as an IEntity.
 */
package com.telnetra.announce.dynamic.entity;

import frame.mvp.entity.IEntity;

public class DynamicDetailEntity implements IEntity {
}
